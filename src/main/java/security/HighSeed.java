package security;

public final class HighSeed {
    private HighSeed() {
    }

    public static int value() {
        return 0;
    }
}
