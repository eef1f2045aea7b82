package app.security;

public final class KeySource {
    private KeySource() {
    }

    public static int next() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
