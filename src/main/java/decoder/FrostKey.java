package decoder;

public final class FrostKey {
    private FrostKey() {
    }

    public static int value() {
        return 0;
    }
}
