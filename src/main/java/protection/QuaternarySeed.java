package protection;

public final class QuaternarySeed {
    private QuaternarySeed() {
    }

    public static int value() {
        return 0;
    }
}
