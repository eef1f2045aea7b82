package app.security;

public final class RuntimeKey {
    private RuntimeKey() {
    }

    public static int value() {
        return 0;
    }
}
