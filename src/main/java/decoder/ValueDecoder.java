package decoder;

public final class ValueDecoder {
    private ValueDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
