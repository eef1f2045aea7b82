package decoder;

public final class TagDecoder {
    private TagDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
