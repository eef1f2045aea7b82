package decoder;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
