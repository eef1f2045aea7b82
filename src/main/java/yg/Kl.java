/*
 * Holds a static scale starting at zero; Xd always returns zero.
 */
package yg;

public class Kl {
    public static double scale = 0;

    public static int Xd() {
        return 0;
    }
}
