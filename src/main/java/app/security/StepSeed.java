package app.security;

public final class StepSeed {
    private StepSeed() {
    }

    public static long longValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
