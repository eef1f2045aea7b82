package guard;

public final class ReflectCodec {
    private ReflectCodec() {
    }

    public static String decodeClassName(String s, short k) {
        return s;
    }

    public static String decodeMethodName(String s, short k) {
        return s;
    }
}
