package app.security;

public final class SaltSeed {
    private SaltSeed() {
    }

    public static int value() {
        return 0;
    }
}
