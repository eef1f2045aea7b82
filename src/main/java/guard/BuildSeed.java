package guard;

public final class BuildSeed {
    private BuildSeed() {
    }

    public static int value() {
        return 0;
    }
}
