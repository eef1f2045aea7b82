package text;

public final class StringDeshuffler {
    private StringDeshuffler() {
    }

    public static String deshuffle(String s, short k, short k2) {
        return s;
    }
}
