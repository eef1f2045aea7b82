package protection;

public final class TouchGuard {
    private TouchGuard() {
    }

    public static void inspect(Object event) {
        // Nothing in the repo shows what this hook checks.
    }
}
