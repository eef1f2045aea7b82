package telemetry;

public final class FieldNameSeed {
    private FieldNameSeed() {
    }

    public static int value() {
        return 0;
    }
}
