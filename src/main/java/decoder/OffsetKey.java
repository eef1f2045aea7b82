package decoder;

public final class OffsetKey {
    private OffsetKey() {
    }

    public static int value() {
        return 0;
    }
}
