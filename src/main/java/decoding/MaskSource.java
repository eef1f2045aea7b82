package decoding;

public final class MaskSource {
    private MaskSource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
