package app.security;

public final class SeedProviderE {
    private SeedProviderE() {
    }

    public static int getSeed() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
