package guard;

public final class LaunchMonitor {
    private LaunchMonitor() {
    }

    public static void beforeActivityStart() {
        // Nothing in the repo shows what this hook checks.
    }
}
