package app.security;

public final class DeltaKey {
    private DeltaKey() {
    }

    public static int key() {
        return 0;
    }
}
