package security;

public final class SaltSource {
    private SaltSource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
