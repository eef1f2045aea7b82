package yg;

public final class Ug {
    private Ug() {
    }

    public static String kd(String s, short k, short k2) {
        return s;
    }

    public static String qd(String s, short k, short k2) {
        return s;
    }
}
