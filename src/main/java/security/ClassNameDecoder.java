package security;

public final class ClassNameDecoder {
    private ClassNameDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
