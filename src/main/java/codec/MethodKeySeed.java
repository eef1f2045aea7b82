package codec;

public final class MethodKeySeed {
    private MethodKeySeed() {
    }

    public static int seed() {
        return 0;
    }
}
