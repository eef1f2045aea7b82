package codec;

public final class SaltSource {
    private SaltSource() {
    }

    public static int get() {
        return 0;
    }
}
