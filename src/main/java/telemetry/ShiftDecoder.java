package telemetry;

public final class ShiftDecoder {
    private ShiftDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
