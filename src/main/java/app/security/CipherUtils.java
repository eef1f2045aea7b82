package app.security;

public final class CipherUtils {
    private CipherUtils() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlt(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }

    public static String decodeName(String s, short k) {
        return s;
    }

    public static String decodeRotated(String s, short k) {
        return s;
    }

    public static String decodeSecondary(String s, short k) {
        return s;
    }

    public static String decodeShifted(String s, short k) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }

    public static String decodeWithAltKey(String s, short k) {
        return s;
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }

    public static String decodeWithKeyAlt(String s, short k) {
        return s;
    }

    public static String decodeWithKeyPair(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithShift(String s, short k) {
        return s;
    }

    public static String getObject(String s, short k) {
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

    public static byte[] constantTable() {
        return new byte[] {0};
    }
}
