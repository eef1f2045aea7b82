package decoding;

public final class SeedSource {
    private SeedSource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
