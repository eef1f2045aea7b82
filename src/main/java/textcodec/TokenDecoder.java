package textcodec;

public final class TokenDecoder {
    private TokenDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
