package yg;

public final class EB {
    private EB() {
    }

    public static int Xd() {
        return 0;
    }
}
