package security;

public final class DeltaDecoder {
    private DeltaDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
