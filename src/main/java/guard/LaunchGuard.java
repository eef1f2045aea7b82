package guard;

public final class LaunchGuard {
    private LaunchGuard() {
    }

    public static void beforeLaunch() {
        // Nothing in the repo shows what this hook checks.
    }
}
