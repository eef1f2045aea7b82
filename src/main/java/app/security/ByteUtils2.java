package app.security;

public final class ByteUtils2 {
    private ByteUtils2() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAdd(String s, short k) {
        return s;
    }

    public static String decodeXor(String s, short k) {
        return s;
    }
}
