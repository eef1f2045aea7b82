package app.security;

public final class StringShifter {
    private StringShifter() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeStringAlt(String s, short k, short k2) {
        return s;
    }
}
