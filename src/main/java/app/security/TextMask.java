package app.security;

public final class TextMask {
    private TextMask() {
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
