package guard;

public final class TopazSeed {
    private TopazSeed() {
    }

    public static int value() {
        return 0;
    }
}
