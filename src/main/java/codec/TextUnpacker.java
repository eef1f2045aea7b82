package codec;

public final class TextUnpacker {
    private TextUnpacker() {
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
