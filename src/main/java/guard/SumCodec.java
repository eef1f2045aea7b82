package guard;

public final class SumCodec {
    private SumCodec() {
    }

    public static String decodeClassName(String s, short k, short k2) {
        return s;
    }
}
