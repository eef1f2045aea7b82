package guard;

public final class NonceProvider {
    private NonceProvider() {
    }

    public static int value() {
        return 0;
    }
}
