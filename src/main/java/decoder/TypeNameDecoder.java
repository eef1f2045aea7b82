package decoder;

public final class TypeNameDecoder {
    private TypeNameDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeClassName(String s, short k, short k2) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
