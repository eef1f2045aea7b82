package protection;

public final class SecondarySeed {
    private SecondarySeed() {
    }

    public static int value() {
        return 0;
    }
}
