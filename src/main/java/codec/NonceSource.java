package codec;

public final class NonceSource {
    private NonceSource() {
    }

    public static int get() {
        return 0;
    }
}
