package app.security;

public final class LambdaDecoder {
    private LambdaDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
