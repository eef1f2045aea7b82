package guard;

public final class DualKeyDecoder {
    private DualKeyDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
