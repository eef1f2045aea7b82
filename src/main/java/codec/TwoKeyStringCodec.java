package codec;

public final class TwoKeyStringCodec {
    private TwoKeyStringCodec() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
