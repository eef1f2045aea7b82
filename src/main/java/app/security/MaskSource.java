package app.security;

public final class MaskSource {
    private MaskSource() {
    }

    public static int next() {
        return 0;
    }

    public static int nextMask() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
