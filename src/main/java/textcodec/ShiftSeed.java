package textcodec;

public final class ShiftSeed {
    private ShiftSeed() {
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
