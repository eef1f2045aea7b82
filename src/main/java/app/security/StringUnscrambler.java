package app.security;

public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
