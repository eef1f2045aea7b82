package decoding;

public final class DecoderZeta {
    private DecoderZeta() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
