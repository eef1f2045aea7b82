package decoder;

public final class DigestDecoder {
    private DigestDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    // UNKNOWN static decode('String', 'short).equals(String')

    public static String unmask(String s, short k) {
        return s;
    }

    // UNKNOWN static unmask('String', 'short).equals(String')
}
