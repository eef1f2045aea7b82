package app.security;

public final class BlockDecoder {
    private BlockDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
