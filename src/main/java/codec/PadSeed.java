package codec;

public final class PadSeed {
    private PadSeed() {
    }

    public static int value() {
        return 0;
    }
}
