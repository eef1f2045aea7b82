package decoding;

public final class DecoderDelta {
    private DecoderDelta() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }
}
