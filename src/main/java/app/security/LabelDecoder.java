package app.security;

public final class LabelDecoder {
    private LabelDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeLabel(String s, short k) {
        return s;
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
