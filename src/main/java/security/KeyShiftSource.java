package security;

public final class KeyShiftSource {
    private KeyShiftSource() {
    }

    public static int value() {
        return 0;
    }
}
