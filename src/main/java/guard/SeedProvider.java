package guard;

public final class SeedProvider {
    private SeedProvider() {
    }

    public static int value() {
        return 0;
    }
}
