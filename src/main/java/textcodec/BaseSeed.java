package textcodec;

public final class BaseSeed {
    private BaseSeed() {
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
