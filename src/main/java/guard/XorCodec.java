package guard;

public final class XorCodec {
    private XorCodec() {
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
