package yg;

public final class SX {
    private SX() {
    }

    public static int Xd() {
        return 0;
    }
}
