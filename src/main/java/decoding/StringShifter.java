package decoding;

public final class StringShifter {
    private StringShifter() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
