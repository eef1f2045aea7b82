package decoder;

public final class TweakSource {
    private TweakSource() {
    }

    public static int value() {
        return 0;
    }
}
