package app.security;

public final class gj {
    private gj() {
    }

    public static String qd(String s, short k, short k2) {
        return s;
    }

    public static String xd(String s, short k, short k2) {
        return s;
    }
}
