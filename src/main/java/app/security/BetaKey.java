package app.security;

public final class BetaKey {
    private BetaKey() {
    }

    public static int key() {
        return 0;
    }
}
