import br.ufsc.inf.leobr.cliente.Jogada;

import javax.swing.JFrame;

/**
 * Links the screens to the network layer. The game screen stays null until the network starts a
 * match.
 */
public class AtorJogador implements Jogada{
    private JanelaInicial telaInicial;
    private JanelaPrincipal telaJogo;
    private JanelaBatalha telaBatalha;
    private GerenteDeTela gerenteDeTela;
    private Controlador controladorJogo;
    private final AtorNetGames rede;
            
    
    public AtorJogador(){
        // Passes this instance so that network callbacks come back here.
        this.rede = new AtorNetGames(this);
        gerenteDeTela = new GerenteDeTela();
        gerenteDeTela.inicializar();
        telaInicial = new JanelaInicial(this, gerenteDeTela);
        // Stays null until iniciarNovaPartida runs. notificar uses that null to pick the initial
        // screen.
        telaJogo = null;
        telaBatalha = new JanelaBatalha(this, gerenteDeTela);
    }
    
    // metodo utilizado pela tela para conectar na rede
    public void conectar(String server, String nome) throws Exception {
        rede.conectar(server, nome);
    }
    
    // metodo utilizado pela tela para desconectar da rede
    public void desconectar() throws Exception {
        rede.desconectar();
    }
    
    // metodo utilizado pela tela para solicitar o inicio da partida
    public void iniciarPartida() throws Exception {
        rede.iniciarPartida();
    }
    
    // operacao executada pela rede quando eh necessario exibir uma mensagem na tela
    public void notificar(String msg) {
        // Before a match exists, messages go to the initial screen.
        if (telaJogo != null){
            telaJogo.notificar(msg);
        }
        else {
            telaInicial.notificar(msg);
        }
    }
    
    // operacao executada pela rede quando uma partida nao pode ser iniciada
    public void tratarPartidaNaoIniciada(String msg) {
        // The msg argument is not used; a fixed text is shown instead.
        telaInicial.setHabilitarEstadoIniciado(false);
        this.notificar("Não foi possível iniciar a partida.\nProvavelmente não existem outros jogadores conectados.");
    }
    
    // operacao executada pela rede para iniciar uma nova partida
    public void iniciarNovaPartida(Integer posicao) {
        // The screen is built before the controller starts, because the map and end-game methods
        // here use telaJogo directly.
        telaJogo = new JanelaPrincipal(this, gerenteDeTela);
        controladorJogo = new Controlador(this, rede);
        controladorJogo.criarJogadores(rede.getNomeJogador(), rede.getNomeAdversario(), posicao);
        controladorJogo.iniciarJogo();
    }
    
    //metodo para enviar a jogada para o netgames
    public void enviarJogada(Jogada jogada) throws Exception {
        rede.enviarJogada(jogada);
    }
    
    
    public void receberJogada(Jogada jogada){
        // Needs a started match, because controladorJogo is set only in iniciarNovaPartida.
        controladorJogo.tratarReceberJogada(jogada);
    }
    
        //metodo para renderizar mapa de pixels
    public void criarImagemMapa(ImagemDoMapa mapa){
        System.out.println("Ator Jogador");
        telaJogo.criarImagemMapa(mapa);
    }
    
    
    public void criarImagemBatalha(ImagemBatalha batalha){
        telaBatalha.criarImagemBatalha(batalha);
    }
    
    //metodo para atualizar a tela
    public void atualizarTela(String flag){
        // The constant comes first, so a null flag matches nothing. Any other value also does
        // nothing.
        if("jogo".equals(flag)){
            telaJogo.exibirMapa(0, 0);
        }
        else if("batalha".equals(flag)){
            telaBatalha.atualizarTela();
        }   
    }
    
    //metodo para atualizar o mapa
    public void exibirMapa(int x, int y){
        telaJogo.exibirMapa(x, y);
    }
    
    //metodo para resetar os botoes da tela de batalha
    public void resetarInterfaceBotoes(){
        telaBatalha.resetarInterfaceBotoes();
    }
    

    
    //metodo para exibir qual jogador ganhou a partida
     public void exibirFimJogo(String flag){
        telaJogo.exibirFimJogo(flag);
    }
   
    public JFrame getWindow(){
        return gerenteDeTela.getJanela();
    }
    
    public GerenteDeTela getGerenteDeTela(){
        return this.gerenteDeTela;
    }
}
