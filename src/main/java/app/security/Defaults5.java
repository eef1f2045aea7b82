/*
 * Its static initializer sets floatValue to zero and resets CryptoUtil.state and StringStore.value
 * when the class loads.
 */
package app.security;

public class Defaults5 {
    public static int intValue;
    public static String stringValue;
    public static float floatValue;

    static {
        CryptoUtil.state = 0;
        floatValue = 0.0F;
        StringStore.value = "";
    }
}
