package app.security;

public final class sj {
    private sj() {
    }

    public static String Vd(String s, short k, short k2) {
        return s;
    }

    public static String wd(String s, short k) {
        return s;
    }
}
