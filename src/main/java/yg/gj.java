package yg;

public final class gj {
    private gj() {
    }

    public static String zd(String s, short k, short k2) {
        return s;
    }
}
