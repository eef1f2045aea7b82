package security;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
