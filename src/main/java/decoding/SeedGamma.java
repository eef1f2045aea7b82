package decoding;

public final class SeedGamma {
    private SeedGamma() {
    }

    public static int value() {
        return 0;
    }
}
