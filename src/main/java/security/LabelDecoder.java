package security;

public final class LabelDecoder {
    private LabelDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
