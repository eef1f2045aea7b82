package guard;

public final class ThreadSeed {
    private ThreadSeed() {
    }

    public static int value() {
        return 0;
    }
}
