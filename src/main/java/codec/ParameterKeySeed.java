package codec;

public final class ParameterKeySeed {
    private ParameterKeySeed() {
    }

    public static int seed() {
        return 0;
    }
}
