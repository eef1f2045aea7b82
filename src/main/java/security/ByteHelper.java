package security;

public final class ByteHelper {
    private ByteHelper() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
