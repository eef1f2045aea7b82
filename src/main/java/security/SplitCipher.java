package security;

public final class SplitCipher {
    private SplitCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
