package decoder;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int fromOffset(int v) {
        return v;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }

    public int toOffset(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
