package security;

public final class TermDecoder {
    private TermDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
