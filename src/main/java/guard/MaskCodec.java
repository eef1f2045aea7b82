package guard;

public final class MaskCodec {
    private MaskCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
