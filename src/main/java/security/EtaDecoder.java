package security;

public final class EtaDecoder {
    private EtaDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
