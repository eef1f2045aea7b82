package app.security;

public final class MaskKey {
    private MaskKey() {
    }

    public static int get() {
        return 0;
    }
}
