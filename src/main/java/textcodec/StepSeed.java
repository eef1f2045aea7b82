package textcodec;

public final class StepSeed {
    private StepSeed() {
    }

    public static int get() {
        return 0;
    }
}
