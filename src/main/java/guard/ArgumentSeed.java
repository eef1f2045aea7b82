package guard;

public final class ArgumentSeed {
    private ArgumentSeed() {
    }

    public static int seed() {
        return 0;
    }
}
