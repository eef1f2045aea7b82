package guard;

public final class SeedStore {
    private SeedStore() {
    }

    public static int value() {
        return 0;
    }
}
