package decoding;

public final class SeedTheta {
    private SeedTheta() {
    }

    public static int value() {
        return 0;
    }
}
