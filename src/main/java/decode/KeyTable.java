package decode;

public final class KeyTable {
    public static final int[] keyBytes = {0};

    private KeyTable() {
    }
}
