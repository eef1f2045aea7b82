package app.security;

public final class StringRestorer {
    private StringRestorer() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
