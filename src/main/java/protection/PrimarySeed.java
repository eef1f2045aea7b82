package protection;

public final class PrimarySeed {
    private PrimarySeed() {
    }

    public static int value() {
        return 0;
    }
}
