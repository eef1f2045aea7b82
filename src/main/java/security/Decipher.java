package security;

public final class Decipher {
    private Decipher() {
    }

    public static String decipher(String s, short k) {
        return s;
    }
}
