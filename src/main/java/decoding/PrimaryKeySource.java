package decoding;

public final class PrimaryKeySource {
    private PrimaryKeySource() {
    }

    public static int get() {
        return 0;
    }
}
