package decoder;

public final class DuneKey {
    private DuneKey() {
    }

    public static int value() {
        return 0;
    }
}
