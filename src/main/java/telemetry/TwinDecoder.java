package telemetry;

public final class TwinDecoder {
    private TwinDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
