package guard;

public final class StartupSeed {
    private StartupSeed() {
    }

    public static int value() {
        return 0;
    }
}
