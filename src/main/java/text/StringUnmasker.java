package text;

public final class StringUnmasker {
    private StringUnmasker() {
    }

    public static String reveal(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
