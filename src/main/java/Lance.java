import br.ufsc.inf.leobr.cliente.Jogada;

/**
 * The move sent to the opponent: a step to tile (x, y), a skill with its damage, or leaving.
 */
public class Lance implements Jogada {
    public static final int PASSO = 0;
    public static final int SKILL = 1;
    public static final int SAIR = 2;
    private final int tipo;
    private final int x;
    private final int y;
    private final int dano;
    
    public Lance(int tipo, int x, int y, int dano){
        this.tipo = tipo;
        this.x = x;
        this.y = y;
        this.dano = dano;
    }
    
    public int getTipo(){
        return tipo;
    }
    
    public int getX(){
        return x;
    }
    
    public int getY(){
        return y;
    }
    
    public int getDano(){
        return dano;
    }
}
