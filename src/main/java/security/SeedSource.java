package security;

public final class SeedSource {
    private SeedSource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
