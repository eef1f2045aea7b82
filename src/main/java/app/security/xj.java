package app.security;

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

    public static String vd(String s, short k) {
        return s;
    }
}
