package guard;

public final class KeyMask {
    private KeyMask() {
    }

    public static int value() {
        return 0;
    }
}
