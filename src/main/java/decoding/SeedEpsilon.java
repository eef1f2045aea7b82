package decoding;

public final class SeedEpsilon {
    private SeedEpsilon() {
    }

    public static int value() {
        return 0;
    }
}
