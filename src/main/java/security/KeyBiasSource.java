package security;

public final class KeyBiasSource {
    private KeyBiasSource() {
    }

    public static int value() {
        return 0;
    }
}
