package security;

public final class ShiftDecoder {
    private ShiftDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeShifted(String s, short k) {
        return s;
    }
}
