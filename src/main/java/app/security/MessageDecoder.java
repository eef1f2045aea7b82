package app.security;

public final class MessageDecoder {
    private MessageDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
