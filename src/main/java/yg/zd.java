package yg;

public final class zd {
    private zd() {
    }

    public static int Xd() {
        return 0;
    }
}
