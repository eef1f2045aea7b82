package app.security;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k, short k2) {
        return s;
    }

    public static String decryptString(String s, short k, short k2) {
        return s;
    }

    public static String decryptText(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
