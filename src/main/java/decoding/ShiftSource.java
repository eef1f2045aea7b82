package decoding;

public final class ShiftSource {
    private ShiftSource() {
    }

    public static int seed() {
        return 0;
    }
}
