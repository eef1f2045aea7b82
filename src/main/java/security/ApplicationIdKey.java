package security;

public final class ApplicationIdKey {
    private ApplicationIdKey() {
    }

    public static int key() {
        return 0;
    }
}
