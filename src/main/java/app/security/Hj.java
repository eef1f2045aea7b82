package app.security;

public final class Hj {
    private Hj() {
    }

    public static String Qd(String s, short k) {
        return s;
    }

    public static String Ud(String s, short k, short k2) {
        return s;
    }

    public static String Zd(String s, short k, short k2) {
        return s;
    }

    public static String kd(String s, short k, short k2) {
        return s;
    }
}
