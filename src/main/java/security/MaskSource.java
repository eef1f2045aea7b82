package security;

public final class MaskSource {
    private MaskSource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
