package telemetry;

public final class PairDecoder {
    private PairDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
