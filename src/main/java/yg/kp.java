package yg;

public final class kp {
    private kp() {
    }

    public static int Xd() {
        return 0;
    }
}
