/*
 * Puts a Jogo menu with connect, disconnect and start items on the shared window. Each action
 * calls AtorJogador and shows the outcome, or the exception's message, in the status strip.
 */
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The initial screen: the menu that connects, disconnects and asks for a match.
 */
public class JanelaInicial {
    private final AtorJogador atorJogador;
    private final GerenteDeTela gerenteDeTela;
    private final JMenuItem iniciarPartida = new JMenuItem("Iniciar partida");
    
    public JanelaInicial(AtorJogador ator, GerenteDeTela gerente){
        this.atorJogador = ator;
        this.gerenteDeTela = gerente;
        JFrame janela = gerente.getJanela();
        JMenuItem conectar = new JMenuItem("Conectar");
        // Both dialogs are arguments, so the server is asked for first and the name second. Both
        // run before conectar. A cancelled dialog gives null, and it is passed on as it is.
        conectar.addActionListener(e -> conectar(
                JOptionPane.showInputDialog(janela, "Servidor:", "localhost"),
                JOptionPane.showInputDialog(janela, "Nome do jogador:")));
        JMenuItem desconectar = new JMenuItem("Desconectar");
        desconectar.addActionListener(e -> desconectar());
        iniciarPartida.addActionListener(e -> iniciarPartida());
        JMenu menu = new JMenu("Jogo");
        menu.add(conectar);
        menu.add(desconectar);
        menu.add(iniciarPartida);
        JMenuBar barra = new JMenuBar();
        barra.add(menu);
        janela.setJMenuBar(barra);
        // Packed again so the window grows to fit the new menu bar.
        janela.pack();
    }
    
    public void conectar(String servidor, String nome){
        try {
            atorJogador.conectar(servidor, nome);
            notificar("Conectado a " + servidor + " como " + nome + ".");
        } catch (Exception e) {
            notificar(e.getMessage());
        }
    }
    
    public void desconectar(){
        try {
            atorJogador.desconectar();
            notificar("Desconectado.");
        } catch (Exception e) {
            notificar(e.getMessage());
        }
    }
    
    public void iniciarPartida(){
        // Disabled before the request so it can't be asked for twice meanwhile. It is enabled
        // again only when asking throws.
        setHabilitarEstadoIniciado(true);
        try {
            atorJogador.iniciarPartida();
        } catch (Exception e) {
            notificar(e.getMessage());
            setHabilitarEstadoIniciado(false);
        }
    }
    
    public void notificar(String msg){
        gerenteDeTela.notificar(msg);
    }
    
    // enquanto a partida e pedida ou jogada, Iniciar partida fica desabilitado
    public void setHabilitarEstadoIniciado(boolean iniciado){
        iniciarPartida.setEnabled(!iniciado);
    }
}
