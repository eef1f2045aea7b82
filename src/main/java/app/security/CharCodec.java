package app.security;

public final class CharCodec {
    private CharCodec() {
    }

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec of(int c) {
        return INSTANCE;
    }

    public int decode(int v) {
        return v;
    }

    public int encode(int v) {
        return v;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
