/*
 * Holds one public static int, zero at start, that any class can read or change.
 */
package app.security;

public class Constants2 {
    public static int value = 0;
}
