package yg;

public final class zj {
    private zj() {
    }

    public static String Qd(String s, short k) {
        return s;
    }

    public static String Xd(String s, short k) {
        return s;
    }

    public static String yd(String s, short k) {
        return s;
    }
}
