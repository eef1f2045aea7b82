/*
 * Adds i to the string's hash code and multiplies by i2, so overflow wraps; for example, ("a", 1,
 * 31) gives (97+1)*31 = 3038.
 */
package k0;

public abstract class Hashing {
    public static int hashCombine(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
