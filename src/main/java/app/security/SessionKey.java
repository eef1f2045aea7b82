package app.security;

public final class SessionKey {
    private SessionKey() {
    }

    public static int nextInt2() {
        return 0;
    }
}
