package security;

public final class CharMapper {
    private CharMapper() {
    }

    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
