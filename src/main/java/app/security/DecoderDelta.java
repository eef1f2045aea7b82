package app.security;

public final class DecoderDelta {
    private DecoderDelta() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
