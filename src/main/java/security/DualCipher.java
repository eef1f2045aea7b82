package security;

public final class DualCipher {
    private DualCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
