package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * Stand-in for NetGames: marks an object that can be sent to the opponent as a move.
 */
public interface Jogada extends Serializable {
}
