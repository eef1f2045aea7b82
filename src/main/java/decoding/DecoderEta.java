package decoding;

public final class DecoderEta {
    private DecoderEta() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }
}
