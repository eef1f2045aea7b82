package guard;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
