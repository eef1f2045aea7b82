package app.security;

public final class BaseSeed {
    private BaseSeed() {
    }

    public static long longValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
