package codec;

public final class InvokeKeySeed {
    private InvokeKeySeed() {
    }

    public static int seed() {
        return 0;
    }
}
