package security;

public final class BaseSeed {
    private BaseSeed() {
    }

    public static int value() {
        return 0;
    }
}
