package telemetry;

public final class ManagerFieldSeed {
    private ManagerFieldSeed() {
    }

    public static int value() {
        return 0;
    }
}
