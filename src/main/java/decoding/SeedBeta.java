package decoding;

public final class SeedBeta {
    private SeedBeta() {
    }

    public static int value() {
        return 0;
    }
}
