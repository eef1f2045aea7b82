package app.security;

public final class PadProvider {
    private PadProvider() {
    }

    public static int seed() {
        return 0;
    }
}
