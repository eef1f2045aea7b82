package protection;

public final class SingleKeyDecoder {
    private SingleKeyDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
