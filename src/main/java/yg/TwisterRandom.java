package yg;

public final class TwisterRandom {
    private TwisterRandom() {
    }

    public static int value() {
        return 0;
    }
}
