package app.security;

public final class NameKeyProvider {
    private NameKeyProvider() {
    }

    public static int value() {
        return 0;
    }
}
