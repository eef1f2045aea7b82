package security;

public final class StepSeed {
    private StepSeed() {
    }

    public static int value() {
        return 0;
    }
}
