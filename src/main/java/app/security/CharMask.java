package app.security;

public final class CharMask {
    private CharMask() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
