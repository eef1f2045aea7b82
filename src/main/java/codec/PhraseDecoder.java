package codec;

public final class PhraseDecoder {
    private PhraseDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
