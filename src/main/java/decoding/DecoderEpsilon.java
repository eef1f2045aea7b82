package decoding;

public final class DecoderEpsilon {
    private DecoderEpsilon() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
