package telemetry;

public final class CodeDecoder {
    private CodeDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
