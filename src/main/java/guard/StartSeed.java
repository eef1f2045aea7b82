package guard;

public final class StartSeed {
    private StartSeed() {
    }

    public static int get() {
        return 0;
    }
}
