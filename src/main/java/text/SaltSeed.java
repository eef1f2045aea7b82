package text;

public final class SaltSeed {
    private SaltSeed() {
    }

    public static int get() {
        return 0;
    }
}
