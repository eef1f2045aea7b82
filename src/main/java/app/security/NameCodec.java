package app.security;

public final class NameCodec {
    private NameCodec() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
