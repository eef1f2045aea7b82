package decoder;

public final class ClassNameDecoder {
    private ClassNameDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
