package yg;

public final class yK {
    private yK() {
    }

    private static final yK INSTANCE = new yK();

    public static yK Xd(int c) {
        return INSTANCE;
    }

    public int CY(int v) {
        return v;
    }

    public int zY(int v) {
        return v;
    }
}
