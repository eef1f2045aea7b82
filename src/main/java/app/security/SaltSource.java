package app.security;

public final class SaltSource {
    private SaltSource() {
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
