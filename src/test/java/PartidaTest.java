/*
 * Tests the map phase: both copies start the match, steps alternate by turns, and neighboring
 * pieces start the battle.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PartidaTest extends TesteDoJogo {

    @Test
    public void partidaComecaNasDuasCopias() throws Exception {
        // bia asked for the match, so the relay gives bia posicao 1 and names ana; ana has posicao
        // 2.
        assertArrayEquals(new Object[] {1, "ana"}, iniciarPartida());
        BufferedImage tela = campo(ator.getGerenteDeTela(), "tela");
        // Pixels at the circle centers of tiles (0, 0) and (6, 3): bia is red, ana is blue.
        assertEquals(Color.RED.getRGB(), tela.getRGB(64, 52));
        assertEquals(Color.BLUE.getRGB(), tela.getRGB(6 * 128 + 64, 3 * 128 + 52));
    }

    @Test
    public void passosPorTurno() throws Exception {
        iniciarPartida();
        tecla(KeyEvent.VK_LEFT);
        esperarStatus("Não é a sua vez.");
        enviar(new Lance(Lance.PASSO, 1, 0, 0));
        esperarStatus("Sua vez, ana.");
        // ana is at (6, 3), the bottom row, so DOWN gives y = 4 and is refused.
        tecla(KeyEvent.VK_DOWN);
        esperarStatus("Movimento inválido.");
        tecla(KeyEvent.VK_UP);
        Lance passo = receber();
        assertEquals(Lance.PASSO, passo.getTipo());
        assertEquals(6, passo.getX());
        assertEquals(2, passo.getY());
        esperarStatus("Vez de bia.");
    }

    @Test
    public void pecasVizinhasComecamABatalha() throws Exception {
        iniciarPartida();
        // (6, 2) is right above ana's (6, 3).
        enviar(new Lance(Lance.PASSO, 6, 2, 0));
        esperarStatus("Sua vez, ana.");
        assertNotNull(campo(campo(ator, "controladorJogo"), "imagemBatalha"));
    }
}
