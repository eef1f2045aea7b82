package guard;

public final class MemberDecoder {
    private MemberDecoder() {
    }

    public static String decodeFieldName(String s, short k, short k2) {
        return s;
    }
}
