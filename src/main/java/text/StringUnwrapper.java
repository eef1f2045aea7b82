package text;

public final class StringUnwrapper {
    private StringUnwrapper() {
    }

    public static String unwrap(String s, short k, short k2) {
        return s;
    }
}
