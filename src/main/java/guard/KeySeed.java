package guard;

public final class KeySeed {
    private KeySeed() {
    }

    public static int value() {
        return 0;
    }
}
