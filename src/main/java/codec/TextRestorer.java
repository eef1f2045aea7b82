package codec;

public final class TextRestorer {
    private TextRestorer() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
