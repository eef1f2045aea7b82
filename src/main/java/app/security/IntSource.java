package app.security;

public final class IntSource {
    private IntSource() {
    }

    public static int key() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
