package guard;

public final class TypeSeed {
    private TypeSeed() {
    }

    public static int seed() {
        return 0;
    }
}
