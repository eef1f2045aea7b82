package security;

public final class CharScrambler {
    private CharScrambler() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
