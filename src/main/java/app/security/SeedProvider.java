package app.security;

public final class SeedProvider {
    private SeedProvider() {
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
