package app.security;

public final class OffsetKey {
    private OffsetKey() {
    }

    public static int get() {
        return 0;
    }
}
