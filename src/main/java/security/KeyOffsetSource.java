package security;

public final class KeyOffsetSource {
    private KeyOffsetSource() {
    }

    public static int value() {
        return 0;
    }
}
