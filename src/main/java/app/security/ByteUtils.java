package app.security;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static String decode(String s, short k) {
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

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }

    public static String decodeXored(String s, short k) {
        return s;
    }

    public static String decodeXored(String s, short k, short k2) {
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
}
