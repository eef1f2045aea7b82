package app.security;

public final class OmicronDecoder {
    private OmicronDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
