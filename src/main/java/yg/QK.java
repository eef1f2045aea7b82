package yg;

public final class QK {
    private QK() {
    }

    private static final QK INSTANCE = new QK();

    public static QK Xd(int c) {
        return INSTANCE;
    }

    public int GX(int v) {
        return v;
    }

    public int HX(int v) {
        return v;
    }
}
