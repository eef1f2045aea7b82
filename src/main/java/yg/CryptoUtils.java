package yg;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }
}
