package yg;

public final class SeedKey {
    private SeedKey() {
    }

    public static int value() {
        return 0;
    }
}
