package security;

public final class PairCipher {
    private PairCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decodeShifted(String s, short k, short k2) {
        return s;
    }
}
