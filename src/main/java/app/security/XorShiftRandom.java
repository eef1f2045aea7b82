package app.security;

public final class XorShiftRandom {
    private XorShiftRandom() {
    }

    public static int nextInt() {
        return 0;
    }

    public static long nextLong() {
        return 0;
    }
}
