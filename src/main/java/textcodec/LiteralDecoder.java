package textcodec;

public final class LiteralDecoder {
    private LiteralDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
