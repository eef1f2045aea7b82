package guard;

public final class CharCodec {
    private CharCodec() {
    }

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forCodePoint(int c) {
        return INSTANCE;
    }

    public static CharCodec of(int c) {
        return INSTANCE;
    }

    public int fromOffset(int v) {
        return v;
    }

    public int toOffset(int v) {
        return v;
    }
}
