package decoding;

public final class DecoderIota {
    private DecoderIota() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }
}
