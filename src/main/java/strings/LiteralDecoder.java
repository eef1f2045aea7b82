package strings;

public final class LiteralDecoder {
    private LiteralDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
