package guard;

public final class PadProvider {
    private PadProvider() {
    }

    public static int value() {
        return 0;
    }
}
