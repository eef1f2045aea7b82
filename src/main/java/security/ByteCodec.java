package security;

public final class ByteCodec {
    private ByteCodec() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
