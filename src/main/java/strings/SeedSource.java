package strings;

public final class SeedSource {
    private SeedSource() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
