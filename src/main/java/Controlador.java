/*
 * Runs one player's side of the match. Arrow keys move the own piece one tile per turn. A step,
 * attack or exit is first sent through AtorJogador and is applied here only if sending succeeds;
 * moves received in tratarReceberJogada are applied to the opponent. After each map change the
 * pieces are checked for adjacency, and touching pieces start the battle, whose buttons a 50 ms
 * Swing timer polls. mover, tratarReceberJogada and verificarBotoes share this object's lock, so
 * keys, timer ticks and received moves change the state one at a time.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * The rules of the match: the walk on the map by turns, then the battle, until one player has no
 * life left or leaves. Both copies keep the same board, each from its own side.
 */
public class Controlador {
    private static final String SKILL = "Ataque";
    /**
     * Damage of an attack made on this side; an attack received uses the damage carried in its
     * Lance instead.
     */
    private static final int DANO = 20;
    private final AtorJogador atorJogador;
    private Jogador jogador;
    private Jogador adversario;
    /**
     * True while this side may act: cleared after each step or attack sent, set again by any move
     * received.
     */
    private boolean daVez;
    /**
     * Once set, keys and received moves are ignored and the button timer is stopped.
     */
    private boolean fim;
    /**
     * Stays null until the pieces first touch; mover checks it to ignore arrow keys during the
     * battle.
     */
    private ImagemBatalha imagemBatalha;
    private Timer timer;
    
    public Controlador(AtorJogador ator, AtorNetGames rede){
        this.atorJogador = ator;
    }
    
    // o jogador da posicao 1 comeca no canto superior esquerdo e joga primeiro
    public void criarJogadores(String nome, String nomeAdversario, Integer posicao){
        // With the 7 x 4 map the far corner is (6, 3): posicao 1 puts this player at (0, 0) and
        // the opponent at (6, 3), and posicao 2 swaps them, so both copies use the same board
        // coordinates. A null posicao throws when it is unboxed.
        boolean primeiro = posicao == 1;
        int ultimaColuna = ImagemDoMapa.COLUNAS - 1;
        int ultimaLinha = ImagemDoMapa.LINHAS - 1;
        jogador = new Jogador(nome, primeiro ? 0 : ultimaColuna, primeiro ? 0 : ultimaLinha);
        adversario = new Jogador(nomeAdversario, primeiro ? ultimaColuna : 0, primeiro ? ultimaLinha : 0);
        daVez = primeiro;
    }
    
    public void iniciarJogo(){
        atorJogador.getWindow().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_LEFT: mover(-1, 0); break;
                    case KeyEvent.VK_RIGHT: mover(1, 0); break;
                    // Screen y grows downward, so UP lowers y.
                    case KeyEvent.VK_UP: mover(0, -1); break;
                    case KeyEvent.VK_DOWN: mover(0, 1); break;
                    default: break;
                }
            }
        });
        // Needs criarJogadores to have run first, since the map keeps both Jogador objects and
        // reads their tiles on each redraw.
        atorJogador.criarImagemMapa(new ImagemDoMapa(jogador, adversario));
        atualizarMapa();
    }
    
    private synchronized void mover(int dx, int dy){
        if (fim || imagemBatalha != null) {
            return;
        }
        if (!daVez) {
            atorJogador.notificar("Não é a sua vez.");
            return;
        }
        int x = jogador.getX() + dx;
        int y = jogador.getY() + dy;
        // At (0, 0), LEFT gives x = -1 and is refused here before anything is sent.
        if (x < 0 || y < 0 || x >= ImagemDoMapa.COLUNAS || y >= ImagemDoMapa.LINHAS) {
            atorJogador.notificar("Movimento inválido.");
            return;
        }
        // The move is sent before the piece moves, so a failed send leaves the tile and the turn
        // unchanged.
        if (!enviar(new Lance(Lance.PASSO, x, y, 0))) {
            return;
        }
        jogador.mover(x, y);
        daVez = false;
        atualizarMapa();
    }
    
    public synchronized void tratarReceberJogada(Jogada jogada){
        Lance lance = (Lance) jogada;
        if (fim) {
            return;
        }
        // Any received move hands the turn back, whatever its type.
        daVez = true;
        if (lance.getTipo() == Lance.PASSO) {
            // The step carries the absolute target tile, which both copies share.
            adversario.mover(lance.getX(), lance.getY());
            atualizarMapa();
        } else if (lance.getTipo() == Lance.SKILL) {
            aplicarSkill(adversario, jogador, lance.getDano());
        } else {
            // Any type other than a step or an attack means the opponent left, so this player
            // wins.
            terminar(jogador.getNome());
        }
    }
    
    private void atualizarMapa(){
        atorJogador.atualizarTela("jogo");
        // a batalha comeca quando as duas pecas ficam em casas vizinhas
        if (jogador.isVizinho(adversario)) {
            iniciarBatalha();
        } else {
            informarVez();
        }
    }
    
    private void informarVez(){
        atorJogador.notificar(daVez ? "Sua vez, " + jogador.getNome() + "." : "Vez de " + adversario.getNome() + ".");
    }
    
    private void iniciarBatalha(){
        BarraMenuBatalha barra = new BarraMenuBatalha(atorJogador.getGerenteDeTela());
        rotular(barra.getBotoes()[0], SKILL);
        rotular(barra.getBotaoSair(), "Sair");
        imagemBatalha = new ImagemBatalha(jogador, adversario, barra);
        atorJogador.criarImagemBatalha(imagemBatalha);
        atualizarBatalha();
        // A Swing timer fires on the event thread, like the key listener.
        timer = new Timer(50, e -> verificarBotoes());
        timer.start();
    }
    
    private void rotular(Botao botao, String texto){
        botao.setText(texto);
        botao.setHorizontalTextPosition(JLabel.CENTER);
    }
    
    private synchronized void verificarBotoes(){
        BarraMenuBatalha barra = imagemBatalha.getBarra();
        // The turn is not checked here; atualizarBatalha enables this button from daVez.
        if (barra.getBotoes()[0].isClicked() && enviar(new Lance(Lance.SKILL, 0, 0, DANO))) {
            // The turn is cleared before aplicarSkill, so the redraw inside it disables the attack
            // button.
            daVez = false;
            aplicarSkill(jogador, adversario, DANO);
        } else if (barra.getBotaoSair().isClicked() && enviar(new Lance(Lance.SAIR, 0, 0, 0))) {
            terminar(adversario.getNome());
        }
    }
    
    // um lance que nao chega ao adversario nao vale: o erro aparece e nada muda
    private boolean enviar(Lance lance){
        try {
            atorJogador.enviarJogada(lance);
            return true;
        } catch (Exception e) {
            atorJogador.notificar(e.getMessage());
            return false;
        }
    }
    
    private void aplicarSkill(Jogador atacante, Jogador alvo, int dano){
        alvo.perderVida(dano);
        imagemBatalha.getBarra().setInfo(atacante.getNome() + " usou " + SKILL + ": -" + dano);
        atualizarBatalha();
        atorJogador.resetarInterfaceBotoes();
        // Example: from 100 life, five hits of 20 reach 0 and the attacker wins; the same path
        // serves both directions.
        if (alvo.getVida() <= 0) {
            terminar(atacante.getNome());
        }
    }
    
    private void atualizarBatalha(){
        imagemBatalha.getBarra().getBotoes()[0].setHabilitado(daVez);
        atorJogador.atualizarTela("batalha");
        informarVez();
    }
    
    private void terminar(String vencedor){
        // Set first, so any later key, button tick or received move does nothing.
        fim = true;
        timer.stop();
        atorJogador.exibirFimJogo(vencedor);
    }
}
