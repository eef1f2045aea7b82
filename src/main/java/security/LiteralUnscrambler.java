package security;

public final class LiteralUnscrambler {
    private LiteralUnscrambler() {
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
