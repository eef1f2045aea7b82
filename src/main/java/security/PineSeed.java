package security;

public final class PineSeed {
    private PineSeed() {
    }

    public static int value() {
        return 0;
    }
}
