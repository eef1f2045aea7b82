package strings;

public final class MaskSource {
    private MaskSource() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
