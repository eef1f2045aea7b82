package app.security;

public final class ej {
    private ej() {
    }

    public static String Qd(String s, short k) {
        return s;
    }

    public static String Ud(String s, short k, short k2) {
        return s;
    }

    public static String Vd(String s, short k, short k2) {
        return s;
    }
}
