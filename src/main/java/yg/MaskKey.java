package yg;

public final class MaskKey {
    private MaskKey() {
    }

    public static int value() {
        return 0;
    }
}
