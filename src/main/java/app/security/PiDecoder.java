package app.security;

public final class PiDecoder {
    private PiDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
