package guard;

public final class BlendCodec {
    private BlendCodec() {
    }

    public static String decodeMixed(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
