package security;

public final class SymbolCodec {
    private SymbolCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
