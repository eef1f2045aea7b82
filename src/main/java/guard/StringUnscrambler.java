package guard;

public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String unscramble(String s, short k) {
        return s;
    }

    public static String unscrambleMasked(String s, short k) {
        return s;
    }
}
