package security;

public final class KeySource {
    private KeySource() {
    }

    public static int key() {
        return 0;
    }

    public static int nextInt() {
        return 0;
    }

    public static int readConfigValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
