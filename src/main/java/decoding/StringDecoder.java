package decoding;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
