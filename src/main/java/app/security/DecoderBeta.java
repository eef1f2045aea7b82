package app.security;

public final class DecoderBeta {
    private DecoderBeta() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
