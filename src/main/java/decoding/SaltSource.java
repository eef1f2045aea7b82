package decoding;

public final class SaltSource {
    private SaltSource() {
    }

    public static int seed() {
        return 0;
    }
}
