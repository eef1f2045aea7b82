package security;

public final class LowSeed {
    private LowSeed() {
    }

    public static int value() {
        return 0;
    }
}
