package app.security;

public final class ShiftSource {
    private ShiftSource() {
    }

    public static int next() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
