package security;

public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
