package app.security;

public final class XorDecoder {
    private XorDecoder() {
    }

    public static String decodeText(String s, short k) {
        return s;
    }

    public static String decodeXor(String s, short k) {
        return s;
    }

    public static String indexOf(int k, String s) {
        return s;
    }
}
