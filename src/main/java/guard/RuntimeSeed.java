package guard;

public final class RuntimeSeed {
    private RuntimeSeed() {
    }

    public static int value() {
        return 0;
    }
}
