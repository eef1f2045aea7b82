package app.security;

public final class StringMask {
    private StringMask() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
