package telemetry;

public final class ServiceSeed {
    private ServiceSeed() {
    }

    public static int value() {
        return 0;
    }
}
