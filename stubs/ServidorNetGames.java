import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetGames server: a relay on a loopback port. It keeps the connected players,
 * pairs the one who asks for a match with another connected player who is not in one (the asker
 * gets posicao 1, the other posicao 2) and passes each move to the partner.
 */
public class ServidorNetGames {
    private static final List<ServidorNetGames> jogadores = new ArrayList<ServidorNetGames>();
    private final ObjectOutputStream saida;
    private String nome;
    private ServidorNetGames parceiro;

    private ServidorNetGames(Socket socket) throws IOException {
        saida = new ObjectOutputStream(socket.getOutputStream());
    }

    public static void main(String[] args) throws IOException {
        ServerSocket servidor = new ServerSocket(Proxy.PORTA, 50, InetAddress.getLoopbackAddress());
        System.out.println("Servidor NetGames na porta " + Proxy.PORTA);
        while (true) {
            final Socket socket = servidor.accept();
            new Thread(() -> atender(socket)).start();
        }
    }

    private static void atender(Socket socket) {
        ServidorNetGames jogador = null;
        try {
            jogador = new ServidorNetGames(socket);
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            jogador.nome = (String) entrada.readObject();
            synchronized (jogadores) {
                jogadores.add(jogador);
            }
            while (true) {
                Object objeto = entrada.readObject();
                if (objeto instanceof Integer) {
                    jogador.parear();
                } else if (jogador.parceiro != null) {
                    jogador.parceiro.enviar(objeto);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            synchronized (jogadores) {
                jogadores.remove(jogador);
            }
        }
    }

    private void parear() throws IOException {
        synchronized (jogadores) {
            for (ServidorNetGames outro : jogadores) {
                if (outro != this && outro.parceiro == null) {
                    parceiro = outro;
                    outro.parceiro = this;
                    enviar(new Object[] {1, outro.nome});
                    outro.enviar(new Object[] {2, nome});
                    return;
                }
            }
        }
        enviar("Nenhum outro jogador disponível.");
    }

    private synchronized void enviar(Object objeto) throws IOException {
        saida.writeObject(objeto);
        saida.flush();
    }
}
