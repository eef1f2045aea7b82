package protection;

public final class RotationDecoder {
    private RotationDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
