package app.security;

public final class SwapDecoder {
    private SwapDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeMasked(String s, short k) {
        return s;
    }
}
