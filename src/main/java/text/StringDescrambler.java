package text;

public final class StringDescrambler {
    private StringDescrambler() {
    }

    public static String descramble(String s, short k, short k2) {
        return s;
    }
}
