package app.security;

public final class Oj {
    private Oj() {
    }

    public static String Xd(String s, short k) {
        return s;
    }

    public static String qd(String s, short k, short k2) {
        return s;
    }

    public static String xd(String s, short k, short k2) {
        return s;
    }

    public static String yd(String s, short k) {
        return s;
    }
}
