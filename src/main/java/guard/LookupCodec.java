package guard;

public final class LookupCodec {
    private LookupCodec() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
