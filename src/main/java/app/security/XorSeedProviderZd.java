package app.security;

public final class XorSeedProviderZd {
    private XorSeedProviderZd() {
    }

    public static int nextSeed() {
        return 0;
    }
}
