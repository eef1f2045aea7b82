package textcodec;

public final class PhraseDecoder {
    private PhraseDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
