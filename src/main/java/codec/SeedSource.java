package codec;

public final class SeedSource {
    private SeedSource() {
    }

    public static int get() {
        return 0;
    }
}
