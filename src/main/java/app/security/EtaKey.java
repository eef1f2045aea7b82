package app.security;

public final class EtaKey {
    private EtaKey() {
    }

    public static int key() {
        return 0;
    }
}
