package strings;

public final class ZephyrDecoder {
    private ZephyrDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String reveal(String s, short k) {
        return s;
    }
}
