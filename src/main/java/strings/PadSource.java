package strings;

public final class PadSource {
    private PadSource() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
