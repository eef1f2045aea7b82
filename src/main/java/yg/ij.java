package yg;

public final class ij {
    private ij() {
    }

    public static String Kd(String s, short k) {
        return s;
    }

    public static String Wd(String s, short k, short k2) {
        return s;
    }

    public static String od(String s, short k) {
        return s;
    }
}
