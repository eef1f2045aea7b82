package security;

public final class TextCodec {
    private TextCodec() {
    }

    public static String decodePair(String s, short k, short k2) {
        return s;
    }
}
