package app.security;

public final class KeySourceXK {
    private KeySourceXK() {
    }

    public static int nextKey() {
        return 0;
    }
}
