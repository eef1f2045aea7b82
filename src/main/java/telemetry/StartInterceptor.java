package telemetry;

public final class StartInterceptor {
    private StartInterceptor() {
    }

    public static void beforeStart() {
        // Nothing in the repo shows what this hook checks.
    }
}
