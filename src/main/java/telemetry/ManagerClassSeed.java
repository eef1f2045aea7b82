package telemetry;

public final class ManagerClassSeed {
    private ManagerClassSeed() {
    }

    public static int value() {
        return 0;
    }
}
