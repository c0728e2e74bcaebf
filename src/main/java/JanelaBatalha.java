import java.awt.Graphics2D;

/**
 * The battle screen: the scene, the battle bar under it and the bar's info text.
 */
public class JanelaBatalha {
    private final GerenteDeTela gerenteDeTela;
    private ImagemBatalha imagemBatalha;
    
    public JanelaBatalha(AtorJogador ator, GerenteDeTela gerente){
        this.gerenteDeTela = gerente;
    }
    
    public void criarImagemBatalha(ImagemBatalha batalha){
        this.imagemBatalha = batalha;
    }
    
    public void atualizarTela(){
        Graphics2D g = gerenteDeTela.getGraphics();
        g.drawImage(imagemBatalha.getImagem(), 0, 0, null);
        g.dispose();
        imagemBatalha.getBarra().desenhar(0, 520);
        imagemBatalha.getBarra().escreverInfo();
    }
    
    // os botoes voltam ao icone normal
    public void resetarInterfaceBotoes(){
        for(Botao botao : imagemBatalha.getBarra().getBotoes()){
            botao.exit();
        }
        imagemBatalha.getBarra().getBotaoSair().exit();
    }
}
