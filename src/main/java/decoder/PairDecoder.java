package decoder;

public final class PairDecoder {
    private PairDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
