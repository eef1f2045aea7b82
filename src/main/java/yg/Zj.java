package yg;

public final class Zj {
    private Zj() {
    }

    public static String Kd(String s, short k) {
        return s;
    }
}
