package decoder;

public final class EmberKey {
    private EmberKey() {
    }

    public static int value() {
        return 0;
    }
}
