package strings;

public final class KeySource {
    private KeySource() {
    }

    public static int key() {
        return 0;
    }
}
