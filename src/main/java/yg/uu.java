package yg;

public final class uu {
    private uu() {
    }

    public static int Xd() {
        return 0;
    }
}
