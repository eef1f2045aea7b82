/*
 * A public mutable static int, starting at zero, that any code can read or assign.
 */
package app.security;

public class RuntimeState {

    public static int value = 0;
}
