package security;

public final class KeyStream {
    private KeyStream() {
    }

    public static int nextInt() {
        return 0;
    }
}
