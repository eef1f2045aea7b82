package app.security;

public final class DeviceKey {
    private DeviceKey() {
    }

    public static int value() {
        return 0;
    }
}
