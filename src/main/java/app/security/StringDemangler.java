package app.security;

public final class StringDemangler {
    private StringDemangler() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
