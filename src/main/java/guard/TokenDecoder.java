package guard;

public final class TokenDecoder {
    private TokenDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
