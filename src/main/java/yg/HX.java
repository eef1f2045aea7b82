package yg;

public final class HX {
    private HX() {
    }

    public static int Xd() {
        return 0;
    }
}
