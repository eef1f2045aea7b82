package app.security;

public final class ThetaKey {
    private ThetaKey() {
    }

    public static int key() {
        return 0;
    }
}
