package app.security;

public final class KeyMaskProvider {
    private KeyMaskProvider() {
    }

    public static int get() {
        return 0;
    }
}
