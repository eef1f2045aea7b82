package security;

public final class CharCodec {
    private CharCodec() {
    }

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forChar(int c) {
        return INSTANCE;
    }

    public static CharCodec of(int c) {
        return INSTANCE;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
