package app.security;

public final class VN {
    private VN() {
    }

    public static void vd(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void Od(Object event) {
        // Nothing in the repo shows what this hook checks.
    }
}
