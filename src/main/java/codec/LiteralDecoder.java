package codec;

public final class LiteralDecoder {
    private LiteralDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
