package textcodec;

public final class RotSeed {
    private RotSeed() {
    }

    public static int get() {
        return 0;
    }
}
