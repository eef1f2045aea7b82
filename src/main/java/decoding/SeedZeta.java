package decoding;

public final class SeedZeta {
    private SeedZeta() {
    }

    public static int value() {
        return 0;
    }
}
