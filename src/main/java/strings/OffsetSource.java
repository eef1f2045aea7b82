package strings;

public final class OffsetSource {
    private OffsetSource() {
    }

    public static int key() {
        return 0;
    }
}
