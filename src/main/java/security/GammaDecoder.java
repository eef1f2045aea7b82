package security;

public final class GammaDecoder {
    private GammaDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
