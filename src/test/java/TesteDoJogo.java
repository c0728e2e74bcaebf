/*
 * Base of the tests. It starts the relay once, makes a fresh AtorJogador before each test and
 * tears it down after. It also plays bia by writing serialized objects to the relay on a plain
 * socket. The tests drive ana through keys and buttons, then check the status text or what bia
 * receives.
 */
import static org.junit.Assert.assertTrue;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.List;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the relay server once, builds the program as Principal does, and plays the opponent
 * ("bia") over the relay with a plain socket.
 */
public abstract class TesteDoJogo {
    protected AtorJogador ator;
    protected Socket adversario;
    protected ObjectOutputStream saida;
    protected ObjectInputStream entrada;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        Thread servidor = new Thread(() -> {
            try {
                // If another relay already holds the port, main throws and this thread ends, and
                // the tests use the running relay.
                ServidorNetGames.main(new String[0]);
            } catch (Exception e) {
                // a relay is already running on the port
            }
        });
        servidor.setDaemon(true);
        servidor.start();
        // Tries to connect 51 times, 100 ms apart (about 5 s), and rethrows the last failure.
        for (int i = 0; ; i++) {
            try {
                new Socket("localhost", Proxy.PORTA).close();
                return;
            } catch (Exception e) {
                if (i == 50) throw e;
                Thread.sleep(100);
            }
        }
    }

    @Before
    public void criarJogador() throws Exception {
        ((List<?>) campo(Proxy.getInstance(), "ouvintes")).clear();
        ator = new AtorJogador();
    }

    @After
    public void fechar() throws Exception {
        try {
            // Throws if this test never connected or has already disconnected.
            ator.desconectar();
        } catch (Exception e) {
            // already disconnected
        }
        if (adversario != null) adversario.close();
        ator.getWindow().dispose();
    }

    // ana connects, bia connects and asks for the match until the relay knows ana; bia plays first
    protected Object[] iniciarPartida() throws Exception {
        ator.conectar("localhost", "ana");
        adversario = new Socket("localhost", Proxy.PORTA);
        // A lost reply makes readObject fail after 5 s instead of hanging.
        adversario.setSoTimeout(5000);
        // The output stream comes first: an ObjectInputStream constructor blocks until it reads
        // the peer's stream header.
        saida = new ObjectOutputStream(adversario.getOutputStream());
        // The relay reads the player's name before anything else.
        enviar("bia");
        entrada = new ObjectInputStream(adversario.getInputStream());
        while (true) {
            // The Integer asks for a match. A String reply means no partner yet, for example ana
            // is not registered, so bia asks again after 100 ms.
            enviar(2);
            Object resposta = entrada.readObject();
            if (resposta instanceof Object[]) {
                // ana got posicao 2, so her screen shows that bia moves first.
                esperarStatus("Vez de bia.");
                return (Object[]) resposta;
            }
            Thread.sleep(100);
        }
    }

    protected void enviar(Object objeto) throws Exception {
        saida.writeObject(objeto);
        saida.flush();
    }

    protected Lance receber() throws Exception {
        return (Lance) entrada.readObject();
    }

    protected void tecla(int codigo) {
        KeyEvent evento = new KeyEvent(ator.getWindow(), KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
        // The listeners are called directly on the test thread, so the window needs no focus.
        for (KeyListener ouvinte : ator.getWindow().getKeyListeners()) ouvinte.keyPressed(evento);
    }

    protected void esperarStatus(String texto) throws Exception {
        String status = "";
        // Polls up to 50 times, 100 ms apart. It uses contains because the label text is wrapped
        // in html tags.
        for (int i = 0; i < 50 && !status.contains(texto); i++) {
            Thread.sleep(100);
            status = ((JLabel) campo(ator.getGerenteDeTela(), "status")).getText();
        }
        assertTrue(status, status.contains(texto));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T campo(Object objeto, String nome) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field field = objeto.getClass().getDeclaredField(nome);
        field.setAccessible(true);
        return (T) field.get(objeto);
    }
}
