package app.security;

public final class TableDecoder {
    private TableDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
