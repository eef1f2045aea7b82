package app.security;

public final class StreamDecoder {
    private StreamDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
