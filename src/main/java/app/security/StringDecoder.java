package app.security;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
