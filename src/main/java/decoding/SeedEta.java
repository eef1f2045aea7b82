package decoding;

public final class SeedEta {
    private SeedEta() {
    }

    public static int value() {
        return 0;
    }
}
