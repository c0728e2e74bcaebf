/*
 * Draws the map and the end banner onto the shared surface of GerenteDeTela, where they appear on
 * the next repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * The game screen: shows the map, the messages and the end of the match.
 */
public class JanelaPrincipal {
    private final GerenteDeTela gerenteDeTela;
    private ImagemDoMapa mapa;
    
    public JanelaPrincipal(AtorJogador ator, GerenteDeTela gerente){
        this.gerenteDeTela = gerente;
    }
    
    public void criarImagemMapa(ImagemDoMapa mapa){
        this.mapa = mapa;
    }
    
    public void exibirMapa(int x, int y){
        Graphics2D g = gerenteDeTela.getGraphics();
        g.drawImage(mapa.getImagem(), x, y, null);
        g.dispose();
    }
    
    public void notificar(String msg){
        gerenteDeTela.notificar(msg);
    }
    
    public void exibirFimJogo(String vencedor){
        String texto = vencedor + " venceu a partida!";
        Graphics2D g = gerenteDeTela.getGraphics();
        g.setColor(Color.BLACK);
        // A black band from y 220 to 300, across the whole width, covers whatever was there.
        g.fillRect(0, 220, GerenteDeTela.LARGURA, 80);
        g.setColor(Color.YELLOW);
        g.setFont(new Font("Dialog", Font.BOLD, 36));
        // Centered text: a 400 px text starts at (896 - 400) / 2 = 248.
        g.drawString(texto, (GerenteDeTela.LARGURA - g.getFontMetrics().stringWidth(texto)) / 2, 273);
        g.dispose();
        // The same text goes to the status strip, where the tests wait for it.
        notificar(texto);
    }
}
