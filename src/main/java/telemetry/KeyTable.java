package telemetry;

public final class KeyTable {
    public static final int[] entries = {0};

    private KeyTable() {
    }
}
