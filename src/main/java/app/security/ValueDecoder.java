package app.security;

public final class ValueDecoder {
    private ValueDecoder() {
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
