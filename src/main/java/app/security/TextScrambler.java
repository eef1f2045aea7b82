package app.security;

public final class TextScrambler {
    private TextScrambler() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
