package br.ufsc.inf.leobr.cliente;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for NetGames: the client side, which talks to the relay server (ServidorNetGames) over
 * a socket with serialized objects. It sends the player's name, an Integer to ask for a match
 * and each Jogada; it receives {posicao, opponent's name} when a match starts, a String when none
 * can start, and the opponent's Jogada objects.
 */
public class Proxy {
    public static final int PORTA = 7654;
    private static final Proxy instancia = new Proxy();
    private final List<OuvidorProxy> ouvintes = new ArrayList<OuvidorProxy>();
    private Socket socket;
    private ObjectOutputStream saida;
    private String nomeJogador;
    private List<String> adversarios = new ArrayList<String>();

    public static Proxy getInstance() {
        return instancia;
    }

    public void addOuvinte(OuvidorProxy ouvinte) {
        ouvintes.add(ouvinte);
    }

    public synchronized void conectar(String servidor, String nome) throws Exception {
        if (socket != null) {
            throw new Exception("Já está conectado.");
        }
        final Socket novo;
        try {
            novo = new Socket(servidor, PORTA);
        } catch (IOException e) {
            throw new Exception("Não foi possível conectar ao servidor " + servidor + ": " + e.getMessage(), e);
        }
        socket = novo;
        saida = new ObjectOutputStream(novo.getOutputStream());
        nomeJogador = nome;
        enviar(nome);
        final ObjectInputStream entrada = new ObjectInputStream(novo.getInputStream());
        new Thread(() -> receber(entrada), "NetGames").start();
    }

    public synchronized void desconectar() throws Exception {
        verificarConexao();
        socket.close();
        socket = null;
    }

    public void iniciarPartida(Integer numeroJogadores) throws Exception {
        enviar(numeroJogadores);
    }

    public void enviaJogada(Jogada jogada) throws Exception {
        enviar(jogada);
    }

    public String getNomeJogador() {
        return nomeJogador;
    }

    public List<String> obterNomeAdversarios() {
        return adversarios;
    }

    private synchronized void enviar(Object objeto) throws Exception {
        verificarConexao();
        saida.writeObject(objeto);
        saida.flush();
    }

    private void verificarConexao() throws Exception {
        if (socket == null) {
            throw new Exception("Não está conectado a um servidor.");
        }
    }

    private void receber(ObjectInputStream entrada) {
        try {
            while (true) {
                Object objeto = entrada.readObject();
                for (OuvidorProxy ouvinte : ouvintes) {
                    if (objeto instanceof Jogada) {
                        ouvinte.receberJogada((Jogada) objeto);
                    } else if (objeto instanceof Object[]) {
                        Object[] partida = (Object[]) objeto;
                        adversarios = Collections.singletonList((String) partida[1]);
                        ouvinte.iniciarNovaPartida((Integer) partida[0]);
                    } else {
                        ouvinte.tratarPartidaNaoIniciada((String) objeto);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // The connection was closed: this thread ends.
        }
    }
}
