package app.security;

public final class MaskProvider {
    private MaskProvider() {
    }

    public static int seed() {
        return 0;
    }
}
