package br.ufsc.inf.leobr.cliente;

/**
 * Stand-in for NetGames: the callbacks that Proxy calls when the relay server answers.
 */
public interface OuvidorProxy {
    void iniciarNovaPartida(Integer posicao);

    void receberJogada(Jogada jogada);

    void tratarPartidaNaoIniciada(String msg);
}
