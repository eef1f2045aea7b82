package app.security;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }

    public static String decodeIndexed(String s, short k) {
        return s;
    }

    public static String decodeName(String s, short k) {
        return s;
    }

    public static String decodeSecondary(String s, short k) {
        return s;
    }

    public static String decodeShifted(String s, short k) {
        return s;
    }

    public static String decodeSingle(String s, short k) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeStringXor(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }

    public static String decryptString(String s, short k) {
        return s;
    }

    public static String decryptStringAdd(String s, short k) {
        return s;
    }

    public static String decryptStringAlt(String s, short k) {
        return s;
    }

    public static String decryptStringXor(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
