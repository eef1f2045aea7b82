package textcodec;

public final class PathDecoder {
    private PathDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
