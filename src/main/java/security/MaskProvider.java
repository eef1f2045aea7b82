package security;

public final class MaskProvider {
    private MaskProvider() {
    }

    public static int value() {
        return 0;
    }
}
