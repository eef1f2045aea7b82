package app.security;

public final class StringPermuter {
    private StringPermuter() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
