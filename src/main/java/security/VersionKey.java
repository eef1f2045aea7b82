package security;

public final class VersionKey {
    private VersionKey() {
    }

    public static int key() {
        return 0;
    }
}
