package yg;

public final class QY {
    private QY() {
    }

    public static int Xd() {
        return 0;
    }
}
