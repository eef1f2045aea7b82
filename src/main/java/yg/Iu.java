package yg;

public final class Iu {
    private Iu() {
    }

    public static int Xd() {
        return 0;
    }
}
