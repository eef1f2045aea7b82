package app.security;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static String decode(String s, short k) {
        return s;
    }

    public static CharDecoder forCodePoint(int c) {
        return INSTANCE;
    }

    public static CharDecoder of(int c) {
        return INSTANCE;
    }

    public static String unmask(String s, short k) {
        return s;
    }

    public int charAt(int v) {
        return v;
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

    public int encode(int v) {
        return v;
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

    public int indexOf(int v) {
        return v;
    }

    public int mapChar(int v) {
        return v;
    }

    public int offset(int v) {
        return v;
    }

    public int offsetOf(int v) {
        return v;
    }

    public int shiftOf(int v) {
        return v;
    }

    public int toChar(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
