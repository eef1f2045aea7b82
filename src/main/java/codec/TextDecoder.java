package codec;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
