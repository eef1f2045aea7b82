package app.security;

public final class SeedRandom {
    private SeedRandom() {
    }

    public static int nextInt() {
        return 0;
    }
}
