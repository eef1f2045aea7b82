package app.security;

public final class RuntimeGuard {
    private RuntimeGuard() {
    }

    public static void check() {
        // Nothing in the repo shows what this hook checks.
    }
}
