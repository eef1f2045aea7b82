package app.security;

public final class EpsilonKey {
    private EpsilonKey() {
    }

    public static int key() {
        return 0;
    }
}
