package guard;

public final class RubySeed {
    private RubySeed() {
    }

    public static int value() {
        return 0;
    }
}
