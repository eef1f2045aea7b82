package app.security;

public final class StringWeaver {
    private StringWeaver() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
