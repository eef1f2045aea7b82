package decoding;

public final class OffsetSource {
    private OffsetSource() {
    }

    public static int seed() {
        return 0;
    }
}
