package guard;

public final class FieldSeed {
    private FieldSeed() {
    }

    public static int get() {
        return 0;
    }
}
