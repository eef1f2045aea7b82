package app.security;

public final class SeedProviderQ {
    private SeedProviderQ() {
    }

    public static long seedLong() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }
}
