package strings;

public final class EmberDecoder {
    private EmberDecoder() {
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }
}
