package yg;

public final class MemberNameDecoderI {
    private MemberNameDecoderI() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k, short k2) {
        return s;
    }
}
