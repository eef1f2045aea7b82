package security;

public final class MixSeed {
    private MixSeed() {
    }

    public static int value() {
        return 0;
    }
}
