package guard;

public final class ShiftProvider {
    private ShiftProvider() {
    }

    public static int value() {
        return 0;
    }
}
