package app.security;

public final class PrimaryKeySource {
    private PrimaryKeySource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static long nextLong() {
        return 0;
    }
}
