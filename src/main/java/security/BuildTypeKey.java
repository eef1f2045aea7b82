package security;

public final class BuildTypeKey {
    private BuildTypeKey() {
    }

    public static int key() {
        return 0;
    }
}
