package decoding;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] keys = {0};
}
