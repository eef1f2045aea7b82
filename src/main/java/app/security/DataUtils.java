package app.security;

public final class DataUtils {
    private DataUtils() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeAlt(String s, short k) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String decodeKeyedString(String s, short k, short k2) {
        return s;
    }

    public static String decodeOffsetString(String s, short k, short k2) {
        return s;
    }

    public static String decodeRotated(String s, short k) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeStringKeyed(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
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

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
