package decoder;

public final class SaltSource {
    private SaltSource() {
    }

    public static int value() {
        return 0;
    }
}
