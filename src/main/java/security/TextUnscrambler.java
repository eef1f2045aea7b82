package security;

public final class TextUnscrambler {
    private TextUnscrambler() {
    }

    public static String restore(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
