package decoder;

public final class ShiftKey {
    private ShiftKey() {
    }

    public static int value() {
        return 0;
    }
}
