package strings;

public final class NickelSeed {
    private NickelSeed() {
    }

    public static int value() {
        return 0;
    }
}
