package guard;

public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeSingle(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }
}
