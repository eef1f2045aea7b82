package security;

public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String restore(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
