package security;

public final class EpsilonDecoder {
    private EpsilonDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeAlternate(String s, short k, short k2) {
        return s;
    }
}
