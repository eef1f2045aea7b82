package strings;

public final class QuarryDecoder {
    private QuarryDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k) {
        return s;
    }
}
