package protection;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] KEYS = {0};
}
