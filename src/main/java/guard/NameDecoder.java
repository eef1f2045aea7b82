package guard;

public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeFieldName(String s, short k) {
        return s;
    }

    public static String decodeMasked(String s, short k) {
        return s;
    }
}
