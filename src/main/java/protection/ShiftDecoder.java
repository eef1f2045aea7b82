package protection;

public final class ShiftDecoder {
    private ShiftDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
