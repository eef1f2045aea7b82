package textcodec;

public final class TweakSeed {
    private TweakSeed() {
    }

    public static int get() {
        return 0;
    }
}
