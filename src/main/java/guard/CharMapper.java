package guard;

public final class CharMapper {
    private CharMapper() {
    }

    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper forChar(int c) {
        return INSTANCE;
    }

    public static CharMapper forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromCode(int v) {
        return v;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toCode(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
