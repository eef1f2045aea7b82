package guard;

public final class LabelDecoder {
    private LabelDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMasked(String s, short k) {
        return s;
    }

    public static String decodeTypeName(String s, short k, short k2) {
        return s;
    }
}
