package strings;

public final class SaltSource {
    private SaltSource() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
