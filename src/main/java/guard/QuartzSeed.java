package guard;

public final class QuartzSeed {
    private QuartzSeed() {
    }

    public static int value() {
        return 0;
    }
}
