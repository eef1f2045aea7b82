package guard;

public final class PineDecoder {
    private PineDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
