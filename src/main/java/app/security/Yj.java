package app.security;

public final class Yj {
    private Yj() {
    }

    public static String Od(String s, short k) {
        return s;
    }

    public static String od(String s, short k) {
        return s;
    }
}
