package guard;

public final class LarchDecoder {
    private LarchDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k, short k2) {
        return s;
    }
}
