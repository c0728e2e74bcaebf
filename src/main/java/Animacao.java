/**
 * Plain superclass of the animations.
 */
public class Animacao {
}
