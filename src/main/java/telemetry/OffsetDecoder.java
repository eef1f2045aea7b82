package telemetry;

public final class OffsetDecoder {
    private OffsetDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
