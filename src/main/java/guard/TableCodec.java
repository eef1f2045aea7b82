package guard;

public final class TableCodec {
    private TableCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeAlternate(String s, short k) {
        return s;
    }
}
