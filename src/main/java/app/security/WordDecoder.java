package app.security;

public final class WordDecoder {
    private WordDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
