package strings;

public final class ZenithDecoder {
    private ZenithDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }
}
