package yg;

public final class Pu {
    private Pu() {
    }

    public static String Yd(String s, short k) {
        return s;
    }
}
