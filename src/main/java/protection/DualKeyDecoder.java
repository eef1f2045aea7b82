package protection;

public final class DualKeyDecoder {
    private DualKeyDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeAlternate(String s, short k, short k2) {
        return s;
    }
}
