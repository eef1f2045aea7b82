package guard;

public final class MethodSeed {
    private MethodSeed() {
    }

    public static int seed() {
        return 0;
    }
}
