package app.security;

public final class OffsetSource {
    private OffsetSource() {
    }

    public static int next() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
