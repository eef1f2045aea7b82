package security;

public final class LoaderSeedProvider {
    private LoaderSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
