package codec;

public final class SingleKeyStringCodec {
    private SingleKeyStringCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
