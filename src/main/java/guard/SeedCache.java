package guard;

public final class SeedCache {
    private SeedCache() {
    }

    public static int value() {
        return 0;
    }
}
