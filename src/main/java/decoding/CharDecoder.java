package decoding;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }

    public static CharDecoder of(int c) {
        return INSTANCE;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
