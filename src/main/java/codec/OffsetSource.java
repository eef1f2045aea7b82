package codec;

public final class OffsetSource {
    private OffsetSource() {
    }

    public static int get() {
        return 0;
    }
}
