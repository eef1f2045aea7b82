package security;

public final class ParameterSeedProvider {
    private ParameterSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
