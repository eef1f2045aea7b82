package app.security;

public final class StringUnmasker {
    private StringUnmasker() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }

    public static String unmaskAlt(String s, short k) {
        return s;
    }
}
