package app.security;

public final class XorSeedProvider {
    private XorSeedProvider() {
    }

    public static int next() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextSeed() {
        return 0;
    }
}
