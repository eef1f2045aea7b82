package strings;

public final class GlacierDecoder {
    private GlacierDecoder() {
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }
}
