package app.security;

public final class BuildKey {
    private BuildKey() {
    }

    public static int value() {
        return 0;
    }
}
