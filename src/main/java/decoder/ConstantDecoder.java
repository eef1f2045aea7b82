package decoder;

public final class ConstantDecoder {
    private ConstantDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String restore(String s, short k) {
        return s;
    }
}
