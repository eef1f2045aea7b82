package decoder;

public final class DualDecoder {
    private DualDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
