package protection;

public final class MaskDecoder {
    private MaskDecoder() {
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
