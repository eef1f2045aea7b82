package app.security;

public final class DecoderTheta {
    private DecoderTheta() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
