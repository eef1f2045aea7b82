package textcodec;

public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unscramble(String s, short k) {
        return s;
    }
}
