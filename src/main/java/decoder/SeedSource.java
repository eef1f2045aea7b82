package decoder;

public final class SeedSource {
    private SeedSource() {
    }

    public static int value() {
        return 0;
    }
}
