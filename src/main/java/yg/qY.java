package yg;

public final class qY {
    private qY() {
    }

    private static final qY INSTANCE = new qY();

    public static qY Xd(int c) {
        return INSTANCE;
    }

    public int KK(int v) {
        return v;
    }

    public int XK(int v) {
        return v;
    }
}
