package app.security;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
