package security;

public final class KeyMaskSource {
    private KeyMaskSource() {
    }

    public static int value() {
        return 0;
    }
}
