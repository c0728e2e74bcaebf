/*
 * Paints a new battle scene on each getImagem call from the players' current names and life, so a
 * redraw shows damage already applied. The opponent sits at the upper right in red and the own
 * player at the lower left in blue. The scene is as wide as the window and 520 px tall.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The battle scene: both names and their life, as text and bars. It holds the battle bar.
 */
public class ImagemBatalha {
    private final Jogador jogador;
    private final Jogador adversario;
    private final BarraMenuBatalha barra;
    
    public ImagemBatalha(Jogador jogador, Jogador adversario, BarraMenuBatalha barra){
        this.jogador = jogador;
        this.adversario = adversario;
        this.barra = barra;
    }
    
    public BufferedImage getImagem(){
        BufferedImage imagem = new BufferedImage(GerenteDeTela.LARGURA, 520, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagem.createGraphics();
        g.setColor(new Color(30, 40, 70));
        g.fillRect(0, 0, imagem.getWidth(), imagem.getHeight());
        g.setFont(new Font("Dialog", Font.BOLD, 20));
        desenharJogador(g, adversario, 560, 60, Color.RED);
        desenharJogador(g, jogador, 100, 300, Color.BLUE);
        g.dispose();
        return imagem;
    }
    
    private void desenharJogador(Graphics2D g, Jogador lutador, int x, int y, Color cor){
        // Life below zero is drawn as 0, so the green bar never gets a negative width.
        int vida = Math.max(lutador.getVida(), 0);
        g.setColor(cor);
        g.fillOval(x, y, 100, 100);
        g.setColor(Color.WHITE);
        g.drawString(lutador.getNome(), x, y + 130);
        g.drawString("Vida: " + vida, x, y + 160);
        g.setColor(Color.GRAY);
        g.fillRect(x, y + 172, 200, 14);
        g.setColor(Color.GREEN);
        // Two px per life point: 100 fills the 200 px gray bar, and 60 gives 120 px of green.
        g.fillRect(x, y + 172, 2 * vida, 14);
    }
    
    public BarraMenuBatalha getBarra(){
        return barra;
    }
}
