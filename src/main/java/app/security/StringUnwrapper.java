package app.security;

public final class StringUnwrapper {
    private StringUnwrapper() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
