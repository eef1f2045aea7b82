package app.security;

public final class MaskDecoder {
    private MaskDecoder() {
    }

    public static String decodeAlt(String s, short k) {
        return s;
    }
}
