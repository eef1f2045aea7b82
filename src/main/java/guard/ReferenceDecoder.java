package guard;

public final class ReferenceDecoder {
    private ReferenceDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeFieldName(String s, short k) {
        return s;
    }
}
