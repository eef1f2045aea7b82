package app.security;

public final class IntegrityChecker {
    private IntegrityChecker() {
    }

    public static void runVerification(TelemetryRecorder recorder) {
        // Nothing in the repo shows what this hook checks.
    }

    public static void invokeInitializer() {
        // Nothing in the repo shows what this hook checks.
    }
}
