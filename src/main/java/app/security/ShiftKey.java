package app.security;

public final class ShiftKey {
    private ShiftKey() {
    }

    public static int get() {
        return 0;
    }
}
