package guard;

public final class LookupSeed {
    private LookupSeed() {
    }

    public static int get() {
        return 0;
    }
}
