package decoder;

public final class PrimaryKeys {
    private PrimaryKeys() {
    }

    public static int key() {
        return 0;
    }
}
