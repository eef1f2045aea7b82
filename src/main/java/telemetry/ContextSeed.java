package telemetry;

public final class ContextSeed {
    private ContextSeed() {
    }

    public static int value() {
        return 0;
    }
}
