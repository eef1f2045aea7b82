package app.security;

public final class XiDecoder {
    private XiDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
