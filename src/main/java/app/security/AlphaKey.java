package app.security;

public final class AlphaKey {
    private AlphaKey() {
    }

    public static int key() {
        return 0;
    }
}
