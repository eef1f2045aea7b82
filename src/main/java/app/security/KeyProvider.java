package app.security;

public final class KeyProvider {
    private KeyProvider() {
    }

    public static int seed() {
        return 0;
    }
}
