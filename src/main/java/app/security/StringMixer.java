package app.security;

public final class StringMixer {
    private StringMixer() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
