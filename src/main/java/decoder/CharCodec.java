package decoder;

public final class CharCodec {
    private CharCodec() {
    }

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec of(int c) {
        return INSTANCE;
    }

    public int fromOrdinal(int v) {
        return v;
    }

    public int toOrdinal(int v) {
        return v;
    }
}
