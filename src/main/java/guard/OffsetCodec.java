package guard;

public final class OffsetCodec {
    private OffsetCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }

    public static String decodeFieldName(String s, short k) {
        return s;
    }
}
