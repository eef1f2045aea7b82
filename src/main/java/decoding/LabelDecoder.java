package decoding;

public final class LabelDecoder {
    private LabelDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unwrap(String s, short k, short k2) {
        return s;
    }
}
