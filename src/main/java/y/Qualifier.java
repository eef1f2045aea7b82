package y;

/**
 * Distinguishes several providers registered for the same type.
 */
public interface Qualifier {
}
