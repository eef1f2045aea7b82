package app.security;

public final class KeySourceEB {
    private KeySourceEB() {
    }

    public static int nextKey() {
        return 0;
    }
}
