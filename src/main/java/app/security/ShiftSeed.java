package app.security;

public final class ShiftSeed {
    private ShiftSeed() {
    }

    public static int value() {
        return 0;
    }
}
