package security;

public final class WordDecoder {
    private WordDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
