package strings;

public final class VelvetSeed {
    private VelvetSeed() {
    }

    public static int value() {
        return 0;
    }
}
