package decoding;

public final class DecoderTheta {
    private DecoderTheta() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeVariant(String s, short k, short k2) {
        return s;
    }
}
