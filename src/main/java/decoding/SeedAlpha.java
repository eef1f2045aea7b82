package decoding;

public final class SeedAlpha {
    private SeedAlpha() {
    }

    public static int value() {
        return 0;
    }
}
