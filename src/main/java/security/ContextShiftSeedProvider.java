package security;

public final class ContextShiftSeedProvider {
    private ContextShiftSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
