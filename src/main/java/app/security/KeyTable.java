package app.security;

public final class KeyTable {
    private KeyTable() {
    }

    public static final int[] KEYS = {0};

    public static final int[] VALUES = {0};

    public static final int[] keys = {0};

    public static final int[] table = {0};

    public static final int[] values = {0};
}
