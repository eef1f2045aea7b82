package guard;

public final class TouchMonitor {
    private TouchMonitor() {
    }

    public static void recordTouch(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void forwardTouch(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void trackTouch(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void processTouch(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void track(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void inspect(Object event) {
        // Nothing in the repo shows what this hook checks.
    }
}
