package app.security;

public final class MixDecoder {
    private MixDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
