package yg;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] table = {0};
}
