package text;

public final class StringUnshifter {
    private StringUnshifter() {
    }

    public static String unshift(String s, short k) {
        return s;
    }
}
