package app.security;

public final class ShiftProvider {
    private ShiftProvider() {
    }

    public static int seed() {
        return 0;
    }
}
