package guard;

public final class SeedPool {
    private SeedPool() {
    }

    public static int value() {
        return 0;
    }
}
