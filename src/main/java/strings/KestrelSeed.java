package strings;

public final class KestrelSeed {
    private KestrelSeed() {
    }

    public static int value() {
        return 0;
    }
}
