package guard;

public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static String decodePair(String s, short k, short k2) {
        return s;
    }

    public static String decodePairMasked(String s, short k, short k2) {
        return s;
    }
}
