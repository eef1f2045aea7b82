package app.security;

public final class XorKeyProviderQY {
    private XorKeyProviderQY() {
    }

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int getSeed() {
        return 0;
    }

    public static int mask() {
        return 0;
    }

    public static int next() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
