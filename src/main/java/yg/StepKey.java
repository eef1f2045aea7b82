package yg;

public final class StepKey {
    private StepKey() {
    }

    public static int value() {
        return 0;
    }
}
