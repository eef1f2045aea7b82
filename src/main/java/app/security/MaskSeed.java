package app.security;

public final class MaskSeed {
    private MaskSeed() {
    }

    public static int value() {
        return 0;
    }
}
