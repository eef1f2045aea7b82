package app.security;

public final class XorshiftRandom {
    private XorshiftRandom() {
    }

    public static int key() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int nextInt2() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
