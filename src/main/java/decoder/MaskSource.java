package decoder;

public final class MaskSource {
    private MaskSource() {
    }

    public static int value() {
        return 0;
    }
}
