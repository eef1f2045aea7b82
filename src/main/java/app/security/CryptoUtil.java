package app.security;

public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeChars(String s, short k) {
        return s;
    }

    public static String decodeCodePoints(String s, short k) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeText(String s, short k) {
        return s;
    }

    public static String decodeWords(String s, short k) {
        return s;
    }

    public static byte[] constantTable() {
        return new byte[] {0};
    }

    public static int state;
}
