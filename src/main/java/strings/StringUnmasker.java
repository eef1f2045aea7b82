package strings;

public final class StringUnmasker {
    private StringUnmasker() {
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }
}
