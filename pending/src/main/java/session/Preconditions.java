/*
 * Throws ClassCastException for any non-null argument; a null argument returns without effect.
 */
package session;

public abstract class Preconditions {
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
