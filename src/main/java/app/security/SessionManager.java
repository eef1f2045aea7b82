package app.security;

public final class SessionManager {
    private SessionManager() {
    }

    public static void check() {
        // Nothing in the repo shows what this hook checks.
    }

    public static void reapStaleSessions() {
        // Nothing in the repo shows what this hook checks.
    }
}
