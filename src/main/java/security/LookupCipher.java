package security;

public final class LookupCipher {
    private LookupCipher() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
