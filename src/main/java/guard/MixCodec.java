package guard;

public final class MixCodec {
    private MixCodec() {
    }

    public static String decodeText(String s, short k, short k2) {
        return s;
    }
}
