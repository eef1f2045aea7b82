package security;

public final class PackageSeedProvider {
    private PackageSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
