package app.security;

public final class SaltProvider {
    private SaltProvider() {
    }

    public static int seed() {
        return 0;
    }
}
