package app.security;

public final class SaltKey {
    private SaltKey() {
    }

    public static int get() {
        return 0;
    }
}
