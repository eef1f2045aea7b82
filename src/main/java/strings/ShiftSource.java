package strings;

public final class ShiftSource {
    private ShiftSource() {
    }

    public static int key() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
