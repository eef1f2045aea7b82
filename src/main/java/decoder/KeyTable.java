package decoder;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] keys = {0};

    public static final int[] values = {0};
}
