package guard;

public final class AlderDecoder {
    private AlderDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
