package textcodec;

public final class TypeDecoder {
    private TypeDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
