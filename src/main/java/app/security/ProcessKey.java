package app.security;

public final class ProcessKey {
    private ProcessKey() {
    }

    public static int nextInt() {
        return 0;
    }
}
