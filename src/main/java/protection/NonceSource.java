package protection;

public final class NonceSource {
    private NonceSource() {
    }

    public static int nonce() {
        return 0;
    }
}
