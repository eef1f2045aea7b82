package app.security;

public final class Zj {
    private Zj() {
    }

    public static String Kd(String s, short k) {
        return s;
    }

    public static String Wd(String s, short k, short k2) {
        return s;
    }

    public static String Yd(String s, short k) {
        return s;
    }

    public static String wd(String s, short k) {
        return s;
    }
}
