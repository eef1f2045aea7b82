package app.security;

public final class StringFlipper {
    private StringFlipper() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
