/*
 * Tests the start screen: the window and its three-item menu, and the status messages for
 * connecting, disconnecting and asking for a match with no opponent.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;

import org.junit.Test;

public class InicioTest extends TesteDoJogo {

    private JMenu menu() {
        // The one menu holds, in order, connect, disconnect and start match.
        return ator.getWindow().getJMenuBar().getMenu(0);
    }

    @Test
    public void abreAJanelaComOMenu() {
        assertTrue(ator.getWindow().isVisible());
        assertEquals(3, menu().getItemCount());
    }

    @Test
    public void conectarPedeNomeEServidor() throws Exception {
        JanelaInicial tela = campo(ator, "telaInicial");
        // Called directly to skip the input dialogs.
        tela.conectar("", "");
        esperarStatus("O nome do jogador deve ser informado.");
        tela.conectar(null, "ana");
        esperarStatus("O servidor deve ser informado.");
        tela.conectar("localhost", "ana");
        esperarStatus("Conectado a localhost como ana.");
    }

    @Test
    public void desconectarEncerraAConexao() throws Exception {
        ator.conectar("localhost", "ana");
        menu().getItem(1).doClick();
        esperarStatus("Desconectado.");
        menu().getItem(2).doClick();
        esperarStatus("Não está conectado a um servidor.");
        // A failed request must leave the start item enabled.
        assertTrue(menu().getItem(2).isEnabled());
    }

    @Test
    public void iniciarPartidaSemAdversario() throws Exception {
        ator.conectar("localhost", "ana");
        menu().getItem(2).doClick();
        esperarStatus("Não foi possível iniciar a partida.<br>Provavelmente não existem outros jogadores conectados.");
        assertTrue(menu().getItem(2).isEnabled());
    }
}
