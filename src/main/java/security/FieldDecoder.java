package security;

public final class FieldDecoder {
    private FieldDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
