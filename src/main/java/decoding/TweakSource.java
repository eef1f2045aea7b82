package decoding;

public final class TweakSource {
    private TweakSource() {
    }

    public static int seed() {
        return 0;
    }
}
