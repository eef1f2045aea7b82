package telemetry;

public final class FlagFieldSeed {
    private FlagFieldSeed() {
    }

    public static int value() {
        return 0;
    }
}
