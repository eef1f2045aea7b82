package app.security;

public final class Bootstrap2 {
    private Bootstrap2() {
    }

    public static void run() {
        // Nothing in the repo shows what this hook checks.
    }

    public static void prepare() {
        // Nothing in the repo shows what this hook checks.
    }

    public static void ensureInitialized() {
        // Nothing in the repo shows what this hook checks.
    }
}
