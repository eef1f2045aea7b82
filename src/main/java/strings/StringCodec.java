package strings;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeText(String s, short k) {
        return s;
    }
}
