package decoding;

public final class StringTransposer {
    private StringTransposer() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }
}
