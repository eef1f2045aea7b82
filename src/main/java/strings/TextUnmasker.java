package strings;

public final class TextUnmasker {
    private TextUnmasker() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }
}
