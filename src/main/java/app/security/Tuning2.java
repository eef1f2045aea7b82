/*
 * Holds one public static double, zero at start, that any class can read or change.
 */
package app.security;

public class Tuning2 {
    public static double value = 0.0;
}
