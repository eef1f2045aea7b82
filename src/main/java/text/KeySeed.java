package text;

public final class KeySeed {
    private KeySeed() {
    }

    public static int get() {
        return 0;
    }
}
