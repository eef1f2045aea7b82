package security;

public final class SeedProviderQ {
    private SeedProviderQ() {
    }

    public static int seed() {
        return 0;
    }
}
