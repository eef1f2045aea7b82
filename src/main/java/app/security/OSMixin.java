package app.security;

public final class OSMixin {
    private OSMixin() {
    }

    public static String decodeOSString(String s, short k) {
        return s;
    }

    public static String decodeString(String s, short k) {
        return s;
    }
}
