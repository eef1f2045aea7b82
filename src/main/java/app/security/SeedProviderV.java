package app.security;

public final class SeedProviderV {
    private SeedProviderV() {
    }

    public static int get() {
        return 0;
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

    public static int seedHigh() {
        return 0;
    }

    public static long seedLong() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
