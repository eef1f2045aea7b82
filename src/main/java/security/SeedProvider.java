package security;

public final class SeedProvider {
    private SeedProvider() {
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
