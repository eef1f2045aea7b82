package strings;

public final class AspenSeed {
    private AspenSeed() {
    }

    public static int value() {
        return 0;
    }
}
