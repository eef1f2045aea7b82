package app.security;

public final class ZetaKey {
    private ZetaKey() {
    }

    public static int key() {
        return 0;
    }
}
