package security;

public final class KeySeedSource {
    private KeySeedSource() {
    }

    public static int value() {
        return 0;
    }
}
