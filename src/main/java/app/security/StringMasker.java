package app.security;

public final class StringMasker {
    private StringMasker() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeAlt(String s, short k) {
        return s;
    }
}
