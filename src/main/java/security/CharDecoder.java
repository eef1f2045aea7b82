package security;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder forCodePoint(int c) {
        return INSTANCE;
    }

    public static CharDecoder of(int c) {
        return INSTANCE;
    }

    public int charOf(int v) {
        return v;
    }

    public int codeOf(int v) {
        return v;
    }

    public int decode(int v) {
        return v;
    }

    public int decodeChar(int v) {
        return v;
    }

    public int encode(int v) {
        return v;
    }

    public int fromCode(int v) {
        return v;
    }

    public int fromOffset(int v) {
        return v;
    }

    public int fromValue(int v) {
        return v;
    }

    public int mapCode(int v) {
        return v;
    }

    public int offset(int v) {
        return v;
    }

    public int offsetOf(int v) {
        return v;
    }

    public int shiftFor(int v) {
        return v;
    }

    public int shiftOf(int v) {
        return v;
    }

    public int toCode(int v) {
        return v;
    }

    public int toOffset(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }

    public int transform(int v) {
        return v;
    }
}
