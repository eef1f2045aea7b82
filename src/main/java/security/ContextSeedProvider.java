package security;

public final class ContextSeedProvider {
    private ContextSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
