package guard;

public final class RotateCodec {
    private RotateCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
