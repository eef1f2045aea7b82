package guard;

public final class DeviceSeed {
    private DeviceSeed() {
    }

    public static int value() {
        return 0;
    }
}
