package decoder;

public final class ShiftSource {
    private ShiftSource() {
    }

    public static int value() {
        return 0;
    }
}
