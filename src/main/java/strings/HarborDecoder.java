package strings;

public final class HarborDecoder {
    private HarborDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }
}
