package textcodec;

public final class PadSeed {
    private PadSeed() {
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
