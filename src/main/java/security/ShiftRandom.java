package security;

public final class ShiftRandom {
    private ShiftRandom() {
    }

    public static int key() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
