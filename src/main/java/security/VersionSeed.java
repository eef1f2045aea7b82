package security;

public final class VersionSeed {
    private VersionSeed() {
    }

    public static int seed() {
        return 0;
    }
}
