package text;

public final class CharDecoder {
    private CharDecoder() {
    }

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder of(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
