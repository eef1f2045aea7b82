package telemetry;

public final class FlagClassSeed {
    private FlagClassSeed() {
    }

    public static int value() {
        return 0;
    }
}
