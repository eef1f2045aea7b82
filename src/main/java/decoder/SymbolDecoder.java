package decoder;

public final class SymbolDecoder {
    private SymbolDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeName(String s, short k) {
        return s;
    }
}
