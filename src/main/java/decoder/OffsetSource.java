package decoder;

public final class OffsetSource {
    private OffsetSource() {
    }

    public static int value() {
        return 0;
    }
}
