package guard;

public final class CodePointMapper {
    private CodePointMapper() {
    }

    private static final CodePointMapper INSTANCE = new CodePointMapper();

    public static CodePointMapper of(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
