package telemetry;

public final class BlendDecoder {
    private BlendDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
