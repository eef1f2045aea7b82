package guard;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] KEYS = {0};

    public static final int[] table = {0};
}
