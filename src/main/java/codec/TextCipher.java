package codec;

public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
