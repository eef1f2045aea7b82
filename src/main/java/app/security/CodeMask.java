package app.security;

public final class CodeMask {
    private CodeMask() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
