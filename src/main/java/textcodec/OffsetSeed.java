package textcodec;

public final class OffsetSeed {
    private OffsetSeed() {
    }

    public static int value() {
        return 0;
    }
}
