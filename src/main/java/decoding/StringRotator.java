package decoding;

public final class StringRotator {
    private StringRotator() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k) {
        return s;
    }
}
