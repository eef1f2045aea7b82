package guard;

public final class MaskSeed {
    private MaskSeed() {
    }

    public static int get() {
        return 0;
    }
}
