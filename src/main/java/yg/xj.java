package yg;

public final class xj {
    private xj() {
    }

    public static String Zd(String s, short k, short k2) {
        return s;
    }

    public static String kd(String s, short k, short k2) {
        return s;
    }

    public static String ud(String s, short k) {
        return s;
    }
}
