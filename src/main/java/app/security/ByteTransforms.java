package app.security;

public final class ByteTransforms {
    private ByteTransforms() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeWithKey(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
