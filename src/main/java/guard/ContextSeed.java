package guard;

public final class ContextSeed {
    private ContextSeed() {
    }

    public static int get() {
        return 0;
    }
}
