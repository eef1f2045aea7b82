package textcodec;

public final class WordDecoder {
    private WordDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
