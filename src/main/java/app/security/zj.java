package app.security;

public final class zj {
    private zj() {
    }

    public static String Xd(String s, short k) {
        return s;
    }

    public static String yd(String s, short k) {
        return s;
    }
}
