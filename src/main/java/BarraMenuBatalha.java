/*
 * Builds the bottom menu of the battle screen. At construction it paints an 896x214 ARGB panel
 * from GUI image files into an off-screen buffer, then places one skill button and a quit button
 * on the shared GerenteDeTela. desenhar copies the cached buffer to the screen at a given
 * position, and escreverInfo draws the stored info text on the screen. setInfo must come before
 * escreverInfo, and the bar must be drawn first so the text lands on it. Callers poll the buttons
 * through the getters.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class BarraMenuBatalha {
    private static final int ALTURA_BOTAO = 30;
    private static final int LARGURA_BOTAO = 225;
    private static final int ESPACO_ENTRE_BOTOES_Y = 8;
    /**
     * criarBotoes stacks NUM_BOTOES buttons 38 px apart (30 height + 8 gap); with a value of 1
     * only one skill button exists.
     */
    private static final int NUM_BOTOES = 1;
    private Botao[] botoes;
    private Botao botaoSair;
    private GerenteDeTela janela;
    private BufferedImage imagemBarraBatalha;
    private String info = "";
    
    public BarraMenuBatalha(GerenteDeTela janela){
        this.janela = janela;
        this.botoes = new Botao[NUM_BOTOES];
        this.desenharBarra();
        // The skill button sits at (345,615) and the quit button at (65,615), both enabled; they
        // are window components, not part of the buffer.
        criarBotoes(janela, 345, 615);
        botaoSair = criarBotao(janela, 65, 615, true);
    }
    
    
    public void desenhar(int x, int y){
        System.out.println("Esta no INICIO desenhar porra!!!!!!!!!!!!!!!!!!");
        // Each call takes a fresh Graphics from the screen manager and disposes it at the end.
        Graphics2D g = janela.getGraphics();
        g.drawImage(imagemBarraBatalha, x, y, null);
        System.out.println("Esta no INICIO desenhar porra!!!!!!!!!!!!!!!!!!");
        System.out.println("Esta no FINAL desenhar porra!!!!!!!!!!!!!!!!!!");
        g.dispose();
    }
    
    public void desenharBarra(){
        // n is a 70 px top offset that leaves room for the skills title drawn from y = n - 70 = 0;
        // the total height is 144 + 70 = 214.
        int n = 70;
        int largura = 896;
        int altura = 144 + n;
        imagemBarraBatalha = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = (Graphics2D) imagemBarraBatalha.getGraphics();
        try {
            // Every image is read from disk on each call; if a load throws, painting stops there
            // and the rest of the buffer stays transparent.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/parede_meio.png"), 0, n, largura, altura, null);
            // colunas
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png") , 0, n, largura, 20, null);
            // The bottom bar sits at y = n + 123 = 193, and its 20 px height ends at 213, inside
            // the 214 px buffer.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png") , 0, n + 123, largura, 20, null);
            // The vertical bars are 594 px tall, so the part below the 214 px buffer is clipped.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png") , 0, n, 20, 594, null);
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png") , 880, n, 20, 594, null);
            // sub colunas
            for(int i = 0; i < 8; i++){
                // Eight 112 px segments cover 8 * 112 = 896, the full width.
                g2d.drawImage(Utilidades.carregarImagem("imagens/gui/subc_x.png"), 112 * i, n + 18, 112, 5, null);
                g2d.drawImage(Utilidades.carregarImagem("imagens/gui/subc_x.png"), 112 * i, n + 118, 112, 5, null);
            }
            //bordas
            int tam = 85;
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda1.png"), 0, n, tam, tam, null);
            // The right corners start at 896 - 85 + 3 = 814, so they reach 899 and are clipped at
            // 896.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda2.png"), largura - tam + 3, n, tam, tam, null);
            // altura - tam = 129 puts the bottom corners flush with the bottom edge.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda3.png"), 0, altura - tam, tam, tam, null);
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda4.png"), largura - tam + 3, altura - tam, tam, tam, null);
            //titulos e skills
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/skills.png"), 299, n - 70, 305, 210, null);
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/opcoes.png"), 0 + tam, n - 20, 200, 35, null);
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/info.png"), 615, n - 20, 200, 35, null);
            g2d.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void criarBotoes(GerenteDeTela janela, int x, int y){
        for(int i=0; i<NUM_BOTOES; i++){
            // The button's y position is 615 + 38 * i.
            botoes[i] = criarBotao(janela, x, y+(ALTURA_BOTAO + ESPACO_ENTRE_BOTOES_Y)*i, true);
        }
    }
    
    public Botao[] getBotoes(){
        return this.botoes;
    }
    
    public Botao getBotaoSair(){
        return this.botaoSair;
    }
    
    public Botao criarBotao(GerenteDeTela janela, int posX, int posY, boolean habilitado){
        // All four state images are scaled to 225x30, and the button's bounds come from the scaled
        // enabled icon.
        ImageIcon enabled = new ImageIcon("imagens/gui/botao_enabled.png");
        enabled.setImage(enabled.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO, Image.SCALE_SMOOTH));
        ImageIcon disabled = new ImageIcon("imagens/gui/botao_disabled.png");
        disabled.setImage(disabled.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO, Image.SCALE_SMOOTH));
        ImageIcon mousedown = new ImageIcon("imagens/gui/botao_mousedown.png");
        mousedown.setImage(mousedown.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO, Image.SCALE_SMOOTH));
        ImageIcon mouseover = new ImageIcon("imagens/gui/botao_mouseover.png");
        mouseover.setImage(mouseover.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO, Image.SCALE_SMOOTH));
        // The Botao constructor adds itself to the window, so the returned button is already on
        // screen.
        Botao botao = new Botao(janela, enabled, posX, posY, habilitado);
        botao.setEntered(mouseover);
        // Leaving the button restores the enabled image.
        botao.setExited(enabled);
        botao.setPressed(mousedown);
        return botao;
    }
    
    public void escreverInfo(){
        System.out.println("Esta no escrever INFO - BarraMenuBatalha");
        System.out.println("INFO:  "+info);
        Graphics2D g = janela.getGraphics();
        g.setColor(Color.WHITE);
        g.setFont(new Font("Dialog", Font.BOLD, 15));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        
        // Text longer than 20 characters is split at character 20 into lines at y=600 and y=620;
        // for example, 25 characters give 20 and then 5. Empty text draws nothing.
        if(info.length() > 20){
            g.drawString(info.substring(0, 20), 615, 600);
            g.drawString(info.substring(20, info.length()), 615, 620);
        }
        else{
            if(info.length() > 0){
                g.drawString(info, 615, 600);
            }
        }
        
        g.dispose();
    }
    
    public Image resizeImage(Image imagem, int largura, int altura){
        BufferedImage nova = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = nova.createGraphics();
        g2d.drawImage(imagem, 0, 0, largura, altura, null);
        g2d.dispose();
        return nova;
    }
    
    /**
     * The text is only stored and appears on the next escreverInfo call; a null value makes that
     * call throw at length().
     */
    public void setInfo(String _info){
        this.info = _info;
    }
    
    public BufferedImage getImagemBarraBatalha(){
        return imagemBarraBatalha;
    }
}
