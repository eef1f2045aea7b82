package app.security;

public final class xd {
    private xd() {
    }

    public static void ud() {
        // Nothing in the repo shows what this hook checks.
    }
}
