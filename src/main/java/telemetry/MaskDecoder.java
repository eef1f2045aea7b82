package telemetry;

public final class MaskDecoder {
    private MaskDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
