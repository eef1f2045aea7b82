package guard;

public final class CobaltSeed {
    private CobaltSeed() {
    }

    public static int value() {
        return 0;
    }
}
