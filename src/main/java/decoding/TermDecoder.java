package decoding;

public final class TermDecoder {
    private TermDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
