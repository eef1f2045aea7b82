package app.security;

public final class StringRevealer {
    private StringRevealer() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
