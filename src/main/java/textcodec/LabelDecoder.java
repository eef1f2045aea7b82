package textcodec;

public final class LabelDecoder {
    private LabelDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k, short k2) {
        return s;
    }
}
