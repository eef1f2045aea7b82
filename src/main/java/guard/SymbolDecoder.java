package guard;

public final class SymbolDecoder {
    private SymbolDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeClassName(String s, short k, short k2) {
        return s;
    }

    public static String decodeFieldName(String s, short k) {
        return s;
    }

    public static String decodePair(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
