package app.security;

public final class MethodNameDecoder {
    private MethodNameDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
