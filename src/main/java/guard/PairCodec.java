package guard;

public final class PairCodec {
    private PairCodec() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeKeyedClassName(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
