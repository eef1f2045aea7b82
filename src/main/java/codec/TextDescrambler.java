package codec;

public final class TextDescrambler {
    private TextDescrambler() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
