/*
 * Paints the map fresh on each getImagem call: a green field, a grid outline per tile, then both
 * pieces at their current tiles. COLUNAS and LINHAS also set the board bounds and start corners in
 * Controlador. 7 x 128 = 896 px matches the window width.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The map: 7 x 4 tiles of 128 px with both pieces, each with its name.
 */
public class ImagemDoMapa {
    public static final int COLUNAS = 7;
    public static final int LINHAS = 4;
    private static final int TAMANHO = 128;
    private final Jogador jogador;
    private final Jogador adversario;
    
    public ImagemDoMapa(Jogador jogador, Jogador adversario){
        this.jogador = jogador;
        this.adversario = adversario;
    }
    
    public BufferedImage getImagem(){
        BufferedImage imagem = new BufferedImage(COLUNAS * TAMANHO, LINHAS * TAMANHO, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagem.createGraphics();
        g.setColor(new Color(70, 130, 70));
        g.fillRect(0, 0, imagem.getWidth(), imagem.getHeight());
        g.setColor(new Color(40, 80, 40));
        for(int i = 0; i < COLUNAS; i++){
            for(int j = 0; j < LINHAS; j++){
                // drawRect covers width + 1 pixels, so TAMANHO - 1 keeps each outline inside its
                // own 128 px tile.
                g.drawRect(i * TAMANHO, j * TAMANHO, TAMANHO - 1, TAMANHO - 1);
            }
        }
        g.setFont(new Font("Dialog", Font.BOLD, 15));
        desenharPeca(g, jogador, Color.BLUE);
        // Drawn second, the opponent's piece lies on top when both share a tile.
        desenharPeca(g, adversario, Color.RED);
        g.dispose();
        return imagem;
    }
    
    private void desenharPeca(Graphics2D g, Jogador peca, Color cor){
        int x = peca.getX() * TAMANHO;
        int y = peca.getY() * TAMANHO;
        g.setColor(cor);
        // The circle is centered across the tile: 24 + 40 = 64. On tile (0, 0) its center is the
        // pixel (64, 52).
        g.fillOval(x + 24, y + 12, 80, 80);
        g.setColor(Color.WHITE);
        g.drawString(peca.getNome(), x + 10, y + 115);
    }
}
