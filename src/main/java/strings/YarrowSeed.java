package strings;

public final class YarrowSeed {
    private YarrowSeed() {
    }

    public static int value() {
        return 0;
    }
}
