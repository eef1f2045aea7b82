package security;

public final class KeyPadSource {
    private KeyPadSource() {
    }

    public static int value() {
        return 0;
    }
}
