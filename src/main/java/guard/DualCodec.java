package guard;

public final class DualCodec {
    private DualCodec() {
    }

    public static String decodeFieldName(String s, short k, short k2) {
        return s;
    }
}
