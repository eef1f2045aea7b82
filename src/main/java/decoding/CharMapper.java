package decoding;

public final class CharMapper {
    private CharMapper() {
    }

    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromOffset(int v) {
        return v;
    }

    public int toOffset(int v) {
        return v;
    }
}
