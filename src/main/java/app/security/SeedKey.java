package app.security;

public final class SeedKey {
    private SeedKey() {
    }

    public static int get() {
        return 0;
    }

    public static int seedValue() {
        return 0;
    }
}
