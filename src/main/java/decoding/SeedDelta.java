package decoding;

public final class SeedDelta {
    private SeedDelta() {
    }

    public static int value() {
        return 0;
    }
}
