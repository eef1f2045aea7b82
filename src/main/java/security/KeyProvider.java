package security;

public final class KeyProvider {
    private KeyProvider() {
    }

    public static int key() {
        return 0;
    }
}
