package hooks;

public final class LaunchHooks {
    private LaunchHooks() {
    }

    public static void beforeStartActivity() {
        // Nothing in the repo shows what this hook checks.
    }
}
