package app.security;

public final class CertificateLoader {
    private CertificateLoader() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlt(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }

    public static String decodeKeyed(String s, short k) {
        return s;
    }

    public static String decodeRotated(String s, short k) {
        return s;
    }

    public static String decodeShifted(String s, short k) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }

    public static String decodeStringWithKey(String s, short k) {
        return s;
    }

    public static String decodeText(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
