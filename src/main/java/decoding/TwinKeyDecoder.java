package decoding;

public final class TwinKeyDecoder {
    private TwinKeyDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
