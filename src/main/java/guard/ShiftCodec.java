package guard;

public final class ShiftCodec {
    private ShiftCodec() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeClassName(String s, short k, short k2) {
        return s;
    }

    public static String decodeWithStep(String s, short k, short k2) {
        return s;
    }
}
