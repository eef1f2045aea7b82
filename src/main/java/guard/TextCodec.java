package guard;

public final class TextCodec {
    private TextCodec() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }
}
