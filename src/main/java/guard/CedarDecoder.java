package guard;

public final class CedarDecoder {
    private CedarDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
