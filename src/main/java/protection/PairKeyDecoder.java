package protection;

public final class PairKeyDecoder {
    private PairKeyDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
