package yg;

public final class SaltKey {
    private SaltKey() {
    }

    public static int value() {
        return 0;
    }
}
