package app.security;

public final class NonceSource {
    private NonceSource() {
    }

    public static int value() {
        return 0;
    }
}
