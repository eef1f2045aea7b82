package strings;

public final class OrbitDecoder {
    private OrbitDecoder() {
    }

    public static String decodeKeyed(String s, short k, short k2) {
        return s;
    }

    public static String revealKeyed(String s, short k, short k2) {
        return s;
    }
}
