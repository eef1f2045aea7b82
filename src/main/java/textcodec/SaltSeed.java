package textcodec;

public final class SaltSeed {
    private SaltSeed() {
    }

    public static int get() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
