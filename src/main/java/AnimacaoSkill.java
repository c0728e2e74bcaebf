/**
 * Holds a skill's name and damage value on top of the base animation.
 */
public class AnimacaoSkill extends Animacao {
    private String nome;
    private int dano;
    
    public AnimacaoSkill(String _nome, int _dano){
        this.nome = _nome;
        this.dano = _dano;
    }
    
}
