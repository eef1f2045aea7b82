package app.security;

public final class CharMapper {
    private CharMapper() {
    }

    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
