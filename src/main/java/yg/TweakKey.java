package yg;

public final class TweakKey {
    private TweakKey() {
    }

    public static int value() {
        return 0;
    }
}
