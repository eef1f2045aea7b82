package app.security;

public final class TypeNameDecoder {
    private TypeNameDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
