package protection;

public final class QuinarySeed {
    private QuinarySeed() {
    }

    public static int value() {
        return 0;
    }
}
