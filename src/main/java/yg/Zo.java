package yg;

public final class Zo {
    private Zo() {
    }

    public static int Xd() {
        return 0;
    }
}
