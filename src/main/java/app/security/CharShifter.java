package app.security;

public final class CharShifter {
    private CharShifter() {
    }

    public static String unshift(String s, short k) {
        return s;
    }
}
