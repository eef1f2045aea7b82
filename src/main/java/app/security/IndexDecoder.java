package app.security;

public final class IndexDecoder {
    private IndexDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
