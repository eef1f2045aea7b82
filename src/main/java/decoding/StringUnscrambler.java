package decoding;

public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k) {
        return s;
    }
}
