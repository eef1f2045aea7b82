package telemetry;

public final class TouchRecorder {
    private TouchRecorder() {
    }

    public static void recordTouch(Object event) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void recordMotion(Object event) {
        // Nothing in the repo shows what this hook checks.
    }
}
