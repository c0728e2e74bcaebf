/*
 * Bridges the player actor and the network Proxy singleton. Calls from AtorJogador (connect,
 * disconnect, start a match, send a move) are checked here or passed to the proxy. The proxy calls
 * back into this listener to deliver the opponent's moves and the start of a match, and these are
 * forwarded to AtorJogador. The constructor registers the instance with the proxy, so it must
 * exist before any network event arrives. Player names are read from the proxy once a match is
 * under way.
 */
import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;

public class AtorNetGames implements OuvidorProxy{
    protected Proxy proxy;
    protected AtorJogador atorJogador;

    public AtorNetGames(AtorJogador ator) {
        this.atorJogador = ator;
        this.proxy = Proxy.getInstance();// captura uma instancia do Singleton Proxy 
        this.proxy.addOuvinte(this); // adiciona o ator como ouvinte do proxy
    }

    public void conectar(String servidor, String nome) throws Exception {
        // The name is checked before the server, so when both are missing the name error is
        // reported; either check throws before the proxy is touched.
        if ((nome == null) || (nome.isEmpty())){
            throw new IllegalArgumentException("O nome do jogador deve ser informado.");
        }
        if ((servidor == null) || (servidor.isEmpty())){
            throw new IllegalArgumentException("O servidor deve ser informado.");
        }
        this.proxy.conectar(servidor, nome); // tenta conectar
    }

    public void desconectar() throws Exception {
        this.proxy.desconectar();
    }

    public void iniciarPartida() throws Exception {
        // Requests a two-player match; when it starts, the proxy calls iniciarNovaPartida with
        // this client's position.
        this.proxy.iniciarPartida(2);
    }

    /**
     * Send errors are printed and thrown on, so the caller knows that the move did not go out.
     */
    public void enviarJogada(Jogada jogada) throws Exception {
        try {
            System.out.println("ESTA NO ENVIAR JOGADA DO NETGAMES!!");
            this.proxy.enviaJogada(jogada);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw ex;
        }
    }

    public void enviarPartidaNaoIniciada(String msg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    //metodo para receber a jogada do adversario.
    public void receberJogada(Jogada jogada) {
        System.out.println("ESTA NO RECEBER JOGADA DO NETGAMES!!");
        atorJogador.receberJogada(jogada);
    }

    //metodo para iniciar nova partida de jogador contra jogador
    public void iniciarNovaPartida(Integer posicao) {
        // The position is handed on unchanged, and AtorJogador uses it to create the players.
        atorJogador.iniciarNovaPartida(posicao);
    }

    public void finalizarPartidaComErro(String message) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void receberMensagem(String msg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void tratarConexaoPerdida() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void tratarPartidaNaoIniciada(String msg) {
        // The proxy's message is replaced by a fixed text, and AtorJogador ignores its argument
        // and shows its own text anyway.
        this.atorJogador.tratarPartidaNaoIniciada("Não foi possível iniciar a partida.\nProvavelmente não existem outros jogadores conectados.");
    }

    protected String getNomeJogador() {
        return this.proxy.getNomeJogador();
    }

    public String getNomeAdversario() {
        // Takes the first opponent name; a two-player match has a single opponent.
        return ((String) this.proxy.obterNomeAdversarios().get(0));
    }
    
    public void setAtorJogador(AtorJogador aj){
        // Only the callback target changes; the proxy registration made in the constructor stays
        // on this instance, so events keep reaching the new actor.
        this.atorJogador = aj;
    }
}
