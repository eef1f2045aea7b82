package decoder;

public final class CrossDecoder {
    private CrossDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
