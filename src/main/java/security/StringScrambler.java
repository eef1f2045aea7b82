package security;

public final class StringScrambler {
    private StringScrambler() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
