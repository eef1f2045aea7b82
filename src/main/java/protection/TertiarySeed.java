package protection;

public final class TertiarySeed {
    private TertiarySeed() {
    }

    public static int value() {
        return 0;
    }
}
