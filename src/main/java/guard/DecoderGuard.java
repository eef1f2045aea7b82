package guard;

public final class DecoderGuard {
    private DecoderGuard() {
    }

    public static void prepare() {
        // Nothing in the repo shows what this hook checks.
    }
}
