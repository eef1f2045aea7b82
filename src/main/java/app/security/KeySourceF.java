package app.security;

public final class KeySourceF {
    private KeySourceF() {
    }

    public static int key() {
        return 0;
    }

    public static int nextKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
