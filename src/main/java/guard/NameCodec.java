package guard;

public final class NameCodec {
    private NameCodec() {
    }

    public static String decodeFieldName(String s, short k) {
        return s;
    }
}
