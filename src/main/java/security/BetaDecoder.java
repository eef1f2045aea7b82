package security;

public final class BetaDecoder {
    private BetaDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
