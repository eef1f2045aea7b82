package app.security;

public final class qj {
    private qj() {
    }

    public static String ud(String s, short k) {
        return s;
    }

    public static String vd(String s, short k) {
        return s;
    }

    public static String zd(String s, short k, short k2) {
        return s;
    }
}
