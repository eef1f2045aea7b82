package app.security;

public final class XorKeyProvider {
    private XorKeyProvider() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
