package guard;

public final class LiteralDecoder {
    private LiteralDecoder() {
    }

    public static String decodeClassName(String s, short k, short k2) {
        return s;
    }
}
