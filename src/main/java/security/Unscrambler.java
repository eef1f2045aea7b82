package security;

public final class Unscrambler {
    private Unscrambler() {
    }

    public static String restore(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
