package codec;

public final class MaskSource {
    private MaskSource() {
    }

    public static int get() {
        return 0;
    }
}
