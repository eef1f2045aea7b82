package yg;

public final class qB {
    private qB() {
    }

    public static final int[] Xd = {0};
}
