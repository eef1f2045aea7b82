package decoding;

public final class StringUnmasker {
    private StringUnmasker() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
