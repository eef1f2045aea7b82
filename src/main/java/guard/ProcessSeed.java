package guard;

public final class ProcessSeed {
    private ProcessSeed() {
    }

    public static int value() {
        return 0;
    }
}
