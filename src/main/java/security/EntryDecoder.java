package security;

public final class EntryDecoder {
    private EntryDecoder() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
