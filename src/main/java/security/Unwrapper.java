package security;

public final class Unwrapper {
    private Unwrapper() {
    }

    public static String unwrap(String s, short k) {
        return s;
    }
}
