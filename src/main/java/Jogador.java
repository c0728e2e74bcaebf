/**
 * A player of the match: name, tile on the map and life in the battle.
 */
public class Jogador {
    private final String nome;
    private int x;
    private int y;
    private int vida = 100;
    
    public Jogador(String nome, int x, int y){
        this.nome = nome;
        this.x = x;
        this.y = y;
    }
    
    public void mover(int x, int y){
        this.x = x;
        this.y = y;
    }
    
    public void perderVida(int dano){
        this.vida -= dano;
    }
    
    // dois jogadores sao vizinhos quando suas casas dividem um lado
    public boolean isVizinho(Jogador outro){
        return Math.abs(x - outro.x) + Math.abs(y - outro.y) == 1;
    }
    
    public String getNome(){
        return nome;
    }
    
    public int getX(){
        return x;
    }
    
    public int getY(){
        return y;
    }
    
    public int getVida(){
        return vida;
    }
}
