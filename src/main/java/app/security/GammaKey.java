package app.security;

public final class GammaKey {
    private GammaKey() {
    }

    public static int key() {
        return 0;
    }

    public static long longKey() {
        return 0;
    }
}
