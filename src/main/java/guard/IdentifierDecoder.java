package guard;

public final class IdentifierDecoder {
    private IdentifierDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }
}
