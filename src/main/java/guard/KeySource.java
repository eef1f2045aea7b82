package guard;

public final class KeySource {
    private KeySource() {
    }

    public static int key() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
