package app.security;

public final class ByteSocketUtils {
    private ByteSocketUtils() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }
}
