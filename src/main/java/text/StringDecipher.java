package text;

public final class StringDecipher {
    private StringDecipher() {
    }

    public static String decipher(String s, short k, short k2) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }
}
