package text;

public final class OffsetSeed {
    private OffsetSeed() {
    }

    public static int get() {
        return 0;
    }
}
