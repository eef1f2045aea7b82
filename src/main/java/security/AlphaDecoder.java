package security;

public final class AlphaDecoder {
    private AlphaDecoder() {
    }

    public static String decodeAlternate(String s, short k, short k2) {
        return s;
    }
}
