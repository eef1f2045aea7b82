package security;

public final class BuildTypeSeed {
    private BuildTypeSeed() {
    }

    public static int seed() {
        return 0;
    }
}
