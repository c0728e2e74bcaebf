import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A label used as an image button. Mouse events set flags, and callers poll isClicked to read
 * them.
 */
public class Botao extends JLabel{
    private ImageIcon enabled;
    private ImageIcon entered;
    private ImageIcon exited;
    private ImageIcon disabled;
    private ImageIcon pressed;
    private boolean clicked;
    private boolean entrou; // mouseOver
    private boolean saiu; // mouseExit
    private GerenteDeTela janela;
    private int posX;
    private int posY;
    private boolean habilitado;
    
    public Botao(GerenteDeTela janela, ImageIcon _enabled, int posX, int posY, boolean _habilitado){
        this.enabled = _enabled;
        this.clicked = false;
        this.entrou = false;
        this.saiu = false;
        this.posX = posX;
        this.posY = posY;
        this.janela = janela;
        this.habilitado = _habilitado;

        // bounds será o tamanho da imagem
        this.setBounds(new Rectangle(posX, posY, _enabled.getIconWidth(), _enabled.getIconHeight()));
        this.setIcon(enabled);
        // os listeners que ativam as variaveis clicked, entrou e saiu
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                click();
            }
            
            public void mouseEntered(MouseEvent e) {
                enter();
            }
            
            public void mouseExited(MouseEvent e) {
                exit();
            }
        });
        // The button adds itself to the screen during construction.
        desenhar();
    }
    
    public void desenhar(){
        this.janela.addJComponent(this, posX, posY);
    }
    
    // função chamada no caso do mouse estar em cima do botao
    public void enter(){
        System.out.println("O METODO ENTER FOI CHAMADOOO!!!!");
        if(entered != null){
            this.setIcon(entered);
            // Calls addJComponent again at the stored position after each icon change.
            this.desenhar();
        }
        entrou = true;
    }
    
    // função chamada no caso do mouse sair de cima do botao
    public void exit(){
        System.out.println("O METODO EXIT FOI CHAMADOOO!!!!");
        if(exited != null){
            this.setIcon(exited);
            this.desenhar();
        }
        saiu = true;
    } 
    
    // função para verificar se o botao foi clicado
    // o clique é consumido: a marcacao volta a falso apos a leitura
    public boolean isClicked(){
        if(clicked){
            clicked = false;
            return true;
        }
        return false;
    }
    
    // função para marcar que o botao foi clicado
    public void click(){
        System.out.println("O METODO CLICK FOI CHAMADOOO!!!!");
        // The pressed icon appears even when the button is disabled. Only the clicked flag depends
        // on habilitado.
        if(pressed != null){
            this.setIcon(pressed);
            this.desenhar();
        }
        // A click while disabled also discards an earlier click that was never read.
        if(this.habilitado == false){
            clicked = false;
        }
        else{
            clicked = true;
        }
    }
    
    public boolean isHabilitado() {
        return habilitado;
    }

    public void setHabilitado(boolean habilitado) {
        // Only the click flag follows this value; the icon is not changed here.
        this.habilitado = habilitado;
    }
    
    public void setEntered(ImageIcon entered){
        this.entered = entered;
    }
    
    public void setExited(ImageIcon exited){
        this.exited = exited;
    }
    
    public void setDisabled(ImageIcon disabled){
        this.disabled = disabled;
    }
    
    public void setPressed(ImageIcon pressed){
        this.pressed = pressed;
    }
}
