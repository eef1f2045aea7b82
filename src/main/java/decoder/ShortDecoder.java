package decoder;

public final class ShortDecoder {
    private ShortDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
