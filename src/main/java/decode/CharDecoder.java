package decode;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder forCodePoint(int c) {
        return INSTANCE;
    }

    public int mapChar(int v) {
        return v;
    }

    public int offsetOf(int v) {
        return v;
    }
}
