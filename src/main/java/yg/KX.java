/*
 * Holds two shared, mutable static settings, both starting at zero.
 */
package yg;

public class KX {
    public static int retryLimit = 0;

    public static double timeoutScale = 0;
}
