package app.security;

public final class CodePointTransform {
    private CodePointTransform() {
    }

    private static final CodePointTransform INSTANCE = new CodePointTransform();

    public static CodePointTransform of(int c) {
        return INSTANCE;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
