package strings;

public final class ValleyDecoder {
    private ValleyDecoder() {
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String revealKeyed(String s, short k, short k2) {
        return s;
    }
}
