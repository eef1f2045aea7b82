package app.security;

public final class StringSwapper {
    private StringSwapper() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
