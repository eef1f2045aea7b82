package decoder;

public final class CobaltKey {
    private CobaltKey() {
    }

    public static int value() {
        return 0;
    }
}
