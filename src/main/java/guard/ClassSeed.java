package guard;

public final class ClassSeed {
    private ClassSeed() {
    }

    public static int seed() {
        return 0;
    }
}
