package guard;

public final class FirDecoder {
    private FirDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
