package security;

public final class WillowSeed {
    private WillowSeed() {
    }

    public static int value() {
        return 0;
    }
}
