package app.security;

public final class OffsetProvider {
    private OffsetProvider() {
    }

    public static int seed() {
        return 0;
    }
}
