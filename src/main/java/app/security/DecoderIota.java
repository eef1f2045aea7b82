package app.security;

public final class DecoderIota {
    private DecoderIota() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
