package decoder;

public final class MemberNameDecoder {
    private MemberNameDecoder() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
