package app.security;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeString(String s, short k, short k2) {
        return s;
    }
}
