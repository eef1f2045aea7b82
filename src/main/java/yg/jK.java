package yg;

public final class jK {
    private jK() {
    }

    public static int Xd() {
        return 0;
    }
}
