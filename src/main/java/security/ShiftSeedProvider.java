package security;

public final class ShiftSeedProvider {
    private ShiftSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
