package strings;

public final class ZincSeed {
    private ZincSeed() {
    }

    public static int value() {
        return 0;
    }
}
