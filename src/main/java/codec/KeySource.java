package codec;

public final class KeySource {
    private KeySource() {
    }

    public static int get() {
        return 0;
    }
}
