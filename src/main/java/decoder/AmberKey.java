package decoder;

public final class AmberKey {
    private AmberKey() {
    }

    public static int value() {
        return 0;
    }
}
