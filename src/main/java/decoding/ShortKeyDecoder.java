package decoding;

public final class ShortKeyDecoder {
    private ShortKeyDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
