package app.security;

public final class DualKeyDecoder {
    private DualKeyDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }
}
