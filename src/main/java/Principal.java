/**
 * Starts the program. Run it from the project's root, where imagens/ lies.
 */
public class Principal {
    public static void main(String[] args) {
        new AtorJogador();
    }
}
