package app.security;

public final class StartupKey {
    private StartupKey() {
    }

    public static int value() {
        return 0;
    }
}
