package textcodec;

public final class MixSeed {
    private MixSeed() {
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
