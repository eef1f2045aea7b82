package textcodec;

public final class BiasSeed {
    private BiasSeed() {
    }

    public static int value() {
        return 0;
    }
}
