package app.security;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static String decodePlatformString(String s, short k) {
        return s;
    }
}
