package guard;

public final class AmberSeed {
    private AmberSeed() {
    }

    public static int value() {
        return 0;
    }
}
