package app.security;

public final class RotationSeed {
    private RotationSeed() {
    }

    public static int value() {
        return 0;
    }
}
