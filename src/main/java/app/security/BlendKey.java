package app.security;

public final class BlendKey {
    private BlendKey() {
    }

    public static int get() {
        return 0;
    }
}
