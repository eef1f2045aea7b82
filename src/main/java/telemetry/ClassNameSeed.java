package telemetry;

public final class ClassNameSeed {
    private ClassNameSeed() {
    }

    public static int value() {
        return 0;
    }
}
