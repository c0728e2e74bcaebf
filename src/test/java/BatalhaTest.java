/*
 * Tests the battle: attacks, a player's life reaching zero, and leaving from either side.
 */
import static org.junit.Assert.assertEquals;

import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;

public class BatalhaTest extends TesteDoJogo {
    private BarraMenuBatalha barra;

    @Before
    public void comecarBatalha() throws Exception {
        // ana gets posicao 2, at (6, 3), and bia's step to (5, 3) makes the pieces neighbors,
        // which starts the battle.
        iniciarPartida();
        enviar(new Lance(Lance.PASSO, 5, 3, 0));
        esperarStatus("Sua vez, ana.");
        ImagemBatalha batalha = campo(campo(ator, "controladorJogo"), "imagemBatalha");
        barra = batalha.getBarra();
    }

    /**
     * Passes only if no move arrives from ana within 500 ms; a read timeout means nothing was
     * sent.
     */
    private void semLance() throws Exception {
        adversario.setSoTimeout(500);
        try {
            receber();
            throw new AssertionError("a move was sent");
        } catch (SocketTimeoutException e) {
            // nothing was sent
        }
    }

    @Test
    public void ataqueTiraVidaEPassaAVez() throws Exception {
        barra.getBotoes()[0].click();
        Lance ataque = receber();
        assertEquals(Lance.SKILL, ataque.getTipo());
        assertEquals(20, ataque.getDano());
        esperarStatus("Vez de bia.");
        assertEquals("ana usou Ataque: -20", campo(barra, "info"));
        // The second attack in a row must send nothing, because the turn is now bia's.
        barra.getBotoes()[0].click();
        semLance();
    }

    @Test
    public void vidaZeradaEncerraAPartida() throws Exception {
        // Five received hits of 20 take ana from 100 to 0 life.
        for (int i = 0; i < 5; i++) enviar(new Lance(Lance.SKILL, 0, 0, 20));
        esperarStatus("bia venceu a partida!");
        // After the end neither button may send a move.
        barra.getBotoes()[0].click();
        barra.getBotaoSair().click();
        semLance();
    }

    @Test
    public void sairDaAVitoriaAoAdversario() throws Exception {
        barra.getBotaoSair().click();
        assertEquals(Lance.SAIR, receber().getTipo());
        esperarStatus("bia venceu a partida!");
    }

    @Test
    public void adversarioQueSaiPerde() throws Exception {
        enviar(new Lance(Lance.SAIR, 0, 0, 0));
        esperarStatus("ana venceu a partida!");
    }
}
