package decoder;

public final class IdentifierDecoder {
    private IdentifierDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
