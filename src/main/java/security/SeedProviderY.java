package security;

public final class SeedProviderY {
    private SeedProviderY() {
    }

    public static int seed() {
        return 0;
    }
}
