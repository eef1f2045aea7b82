package protection;

public final class CharMapper {
    private CharMapper() {
    }

    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper of(int c) {
        return INSTANCE;
    }

    public int fromCode(int v) {
        return v;
    }

    public int toCode(int v) {
        return v;
    }
}
