package app.security;

public final class DecoderGamma {
    private DecoderGamma() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
