import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Owns the one window: a drawing surface that keeps showing what is drawn on it, the components
 * put on top of it and a status strip under it.
 */
public class GerenteDeTela {
    public static final int LARGURA = 896;
    private static final int ALTURA = 734;
    private final JFrame janela = new JFrame("Batalha");
    private final BufferedImage tela = new BufferedImage(LARGURA, ALTURA, BufferedImage.TYPE_INT_RGB);
    private final JPanel painel = new JPanel(null) {
        @Override
        protected void paintComponent(Graphics g) {
            g.drawImage(tela, 0, 0, null);
        }
    };
    private final JLabel status = new JLabel(" ");
    
    public void inicializar(){
        painel.setPreferredSize(new Dimension(LARGURA, ALTURA));
        status.setPreferredSize(new Dimension(LARGURA, 40));
        janela.add(painel);
        janela.add(status, BorderLayout.SOUTH);
        janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        janela.setResizable(false);
        janela.pack();
        janela.setVisible(true);
        // what is drawn on the surface is shown on the next repaint
        new Timer(50, e -> painel.repaint()).start();
    }
    
    public JFrame getJanela(){
        return janela;
    }
    
    public Graphics2D getGraphics(){
        return tela.createGraphics();
    }
    
    public void addJComponent(JComponent componente, int x, int y){
        componente.setLocation(x, y);
        painel.add(componente, 0);
    }
    
    // escreve cada linha da mensagem na faixa de status
    public void notificar(String msg){
        status.setText("<html>" + msg.replace("\n", "<br>") + "</html>");
    }
}
